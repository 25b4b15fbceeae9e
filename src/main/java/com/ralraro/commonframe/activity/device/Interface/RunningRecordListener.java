/*
 * Contract for a paged running-record screen that has eight no-argument fetch methods, one general
 * and seven named per device kind, all sharing one view. Every variant has the same onSuccess
 * callback, which takes a DeviceDataChangedBean list. The view supplies getDeviceId_2 and an int
 * page.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;

import java.util.List;

public interface RunningRecordListener {

    interface View{
        void onFile(String msg);
        void onSuccess(List<DeviceDataChangedBean> result);
        String getDeviceId_2();
        int getPage();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getData();

        public abstract void getDataHydrant();

        public abstract void getDataTemp();

        public abstract void getDataElectric();

        public abstract void getDataGas();

        public abstract void getDataManualAlarm();

        public abstract void getDataAHD();

        public abstract void getDataWater();
    }
}
