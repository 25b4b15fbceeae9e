/*
 * Has the same shape as AddDeviceListener, with a getDeviceType request and a checkDeviceId
 * request. Here, though, onSuccess delivers NewDeviceTypeModel items rather than
 * DeviceTypeModel.ObjectBean. The View also takes onCheckSuccess and onFile.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.NewDeviceTypeModel;

import java.util.List;

public interface NewAddDeviceListener {

    interface View {

        void onSuccess(List<NewDeviceTypeModel> result);

        void onCheckSuccess(CheckDeviceBean result);

        void onFile(String message);

    }

    abstract class Presenter extends BasePresenter<NewAddDeviceListener.View, BaseModel> {
        public Presenter(NewAddDeviceListener.View view) {
            super(view);
        }


        public abstract void getDeviceType();


        public abstract void checkDeviceId(String deviceId);

    }
}
