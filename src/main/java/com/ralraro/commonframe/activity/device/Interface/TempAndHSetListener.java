/*
 * Settings contract with the same get, code and put methods as SmartElectricDetailSetListener, but
 * it loads an AHDSetBean. It declares both an AHDSetBean onSuccess and a no-argument onSuccess
 * overload, and the view supplies only getDeviceId_2.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AHDSetBean;

public interface TempAndHSetListener {

    interface View{
        void onFile(String msg);
        void onSuccess(AHDSetBean result);
        void onCodeSuccess(String result);
        void onSuccess();
        String getDeviceId_2();
    }
    public abstract class Presenter extends BasePresenter<TempAndHSetListener.View, BaseModel> {
        public Presenter(TempAndHSetListener.View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getCode(String value);
        public abstract void putData(String data);
    }
}
