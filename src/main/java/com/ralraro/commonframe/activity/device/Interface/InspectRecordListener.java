/*
 * A View and an abstract Presenter for a paged inspection list. getData takes no arguments and
 * uses the View's getDevId and its int getPage. The View receives a list of DtuInspectRecordBean.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DtuInspectRecordBean;

import java.util.List;

public interface InspectRecordListener {
    interface View {
        String getDevId();
        int getPage();

        void onFile(String msg);
        void onSuccess(List<DtuInspectRecordBean> data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getData();
    }
}
