/*
 * A View and an abstract Presenter for a paged component list. The no-argument getData relies on
 * the View's getDevId, getPartType and getPage, all Strings. The View receives a list of
 * DtuPartDetailBean through onSuccess.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DtuPartDetailBean;

import java.util.List;

public interface DtuPartDetailListener {
    interface View {
        String getDevId();
        String getPartType();
        String getPage();

        void onFile(String msg);

        void onSuccess(List<DtuPartDetailBean> dtuPartDetailBeans);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * 元器件详情
         */
        public abstract void getData();
    }
}
