/*
 * A View and an abstract Presenter whose single method, updateCamera, takes no arguments. Its
 * values therefore come from the View's getNickName and getDeviceId_2. The View has onSuccess and
 * onFile callbacks.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface CameraBasicSettingListener {
    interface View {
        void onFile(String msg);
        void onSuccess();
        String getNickName();
        String getDeviceId_2();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 修改摄像头名称
         */
        public abstract void updateCamera();
    }
}
