/*
 * Contract for listing devices related to one device. The view provides getDevId, the presenter's
 * getConnect takes no arguments, and results come back as a ConnectDeviceBean list or as an onFile
 * message.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public interface RelationDeviceListener {

    interface View{
        void onFile(String msg);
        void onSuccess(List<ConnectDeviceBean> result);
        String getDevId();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }

        public abstract void getConnect();

    }
}
