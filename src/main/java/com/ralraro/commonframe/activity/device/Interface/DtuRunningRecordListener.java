/*
 * A View and an abstract Presenter for a paged running record. getData takes no arguments and uses
 * the View's getDeviceId_2 and getPage, which here returns an int rather than a String. The View
 * receives a list of DtuRunDataBean.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DtuRunDataBean;

import java.util.List;

public interface DtuRunningRecordListener {
    interface View {
        void onFile(String msg);

        String getDeviceId_2();

        int getPage();

        void onSuccess(List<DtuRunDataBean> data);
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
