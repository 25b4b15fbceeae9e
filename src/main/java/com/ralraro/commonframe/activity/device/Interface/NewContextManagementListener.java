/*
 * Contract between a connected-device management screen and its presenter. The view supplies
 * getDevId and receives a ConnectDeviceBean list through onSuccess, a no-argument onDelSuccess, or
 * a message through onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public interface NewContextManagementListener {

    interface View{
        void onFile(String msg);
        void onSuccess(List<ConnectDeviceBean> result);
        void onDelSuccess();
        String getDevId();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getConnect();
        /**
         * The only presenter method here that takes an argument; getConnect takes none.
         */
        public abstract void deleteDeviceConnect(String connId);

    }
}
