/*
 * Pairs a camera-detail view with an abstract presenter: getCameraDetail takes no arguments, and
 * the view offers getDeviceId_2 as its only input getter, with onCameraSuccess and onFile as
 * callbacks.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CameraDetailBean;

public interface NewCameraPlayListener {

    interface View{
        void onFile(String msg);
        void onCameraSuccess(CameraDetailBean bean);

        String getDeviceId_2();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }

        public abstract void getCameraDetail();

    }
}
