/*
 * Contract for a device parameter configuration screen. The view supplies the device id and type
 * and the numeric settings: time interval, reported count, alarm variation, and high and low alarm
 * thresholds. The presenter loads the config, requests a code for a value, and submits data with a
 * code and a phone value.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ParameteBean;

public interface ParameteListener {

    interface View{
        void onFile(String msg);
        void onSuccess(String result);
        /**
         * Two onSuccess overloads exist, one taking a plain string and one taking a ParameteBean,
         * so implementers must supply both.
         */
        void onSuccess(ParameteBean result);
        void onCodeSuccess(String result);
        /**
         * The interval, variation and threshold getters return double, while reportedCount returns
         * int, so a fractional count cannot be passed through this contract.
         */
        double timeInterval();
        int reportedCount();
        double alarmVaration();
        double alarmThrdHigh();
        double alarmThrdLow();
        String deviceId();
        String deviceType();
    }
    public abstract class Presenter extends BasePresenter<ParameteListener.View, BaseModel> {
        public Presenter(ParameteListener.View mView) {
            super(mView);
        }
        public abstract void getConfig();
        public abstract void getCode(String value);
        /**
         * Unlike SetExtinguisherListener.putData, this one also takes a phone value.
         */
        public abstract void putData(String code,String phone);
    }
}
