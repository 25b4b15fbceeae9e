/*
 * A View and an abstract Presenter paired for one request: getDeviceName takes the device id as
 * its argument, and the View has two callbacks, onSuccess for a result string and onFile for a
 * message.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AddCameraListener {
    interface View {
        void onFile(String msg);

        void onSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getDeviceName(String deviceId);

    }
}
