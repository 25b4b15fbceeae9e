/*
 * A View and an abstract Presenter with two requests, getData and getDataWater. Both take no
 * arguments and can draw only on the View's getDevId. The View offers one detail callback,
 * onSuccess with a DeviceDetailBean, plus onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceDetailBean;

public interface DeviceManegeListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        void onSuccess(DeviceDetailBean detailBean);

    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getData();

        public abstract void getDataWater();




    }
}
