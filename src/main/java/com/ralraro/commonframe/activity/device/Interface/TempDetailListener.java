/*
 * Detail contract shaped like the device part of NewDeviceDetailListener: getData and getConnect
 * take no arguments, the view supplies getDevId, and two onSuccess overloads receive either a
 * DeviceDetailBean or a ConnectDeviceBean list.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;

import java.util.List;

public interface TempDetailListener {

    interface View{
        void onFile(String msg);
        void onSuccess(DeviceDetailBean result);
        void onSuccess(List<ConnectDeviceBean> result);
        String getDevId();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getConnect();
    }
}
