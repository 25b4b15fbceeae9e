/*
 * View and abstract presenter for a device detail screen that loads several device kinds,
 * connected devices and silencing settings. The view has one input getter, getDevId. Its two
 * onSuccess overloads are told apart only by argument type: a single DeviceDetailBean or a
 * ConnectDeviceBean list.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.SmokeSilenceBean;

import java.util.List;

public interface NewDeviceDetailListener {

    interface View{
        void onFile(String msg);
        void onSuccess(DeviceDetailBean bean);
        void onSuccess(List<ConnectDeviceBean> result);
        /**
         * Receives a SmokeSilenceBean plus a boolean flag; getSilencingData and setSilencingData
         * are the only presenter methods here that deal with silencing.
         */
        void onSilencingSuccess(SmokeSilenceBean bean, boolean flag);
        String getDevId();
    }
    public abstract class Presenter extends BasePresenter<NewDeviceDetailListener.View, BaseModel> {
        public Presenter(NewDeviceDetailListener.View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getManualAlarmData();
        public abstract void getAHDData();
        public abstract void getSilencingData();
        /**
         * Takes the silence setting as a string and the effect time as an int; every other
         * presenter method in this contract takes no arguments.
         */
        public abstract void setSilencingData(String silenceSet,int effectTime);

        public abstract void getConnect();
        public abstract void getDataSmartElectric();
        public abstract void getDataWater();
    }
}
