/*
 * Single-fetch detail contract: getDataWater takes no arguments, the view supplies getDevId, and
 * the result arrives as a DeviceDetailBean through onSuccess or as a message through onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceDetailBean;

public interface WaterDetailListener {

    interface View{
        void onFile(String msg);
        void onSuccess(DeviceDetailBean result);
        String getDevId();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getDataWater();
    }
}
