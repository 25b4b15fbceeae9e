/*
 * A View and an abstract Presenter for a paged record list. getDataFE takes no arguments and uses
 * the View's getDeviceId_2 and its int getPage. The View receives a list of FERunningRecordBean
 * through onFESuccess.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.FERunningRecordBean;

import java.util.List;

public interface FERunningRecordListener {
    interface View {
        void onFile(String msg);

        String getDeviceId_2();

        int getPage();

        void onFESuccess(List<FERunningRecordBean> data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getDataFE();

    }
}
