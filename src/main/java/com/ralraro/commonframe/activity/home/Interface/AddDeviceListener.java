/*
 * Pairs a View that receives device type lists, device check results or a message with a Presenter
 * that has two requests, getDeviceType and checkDeviceId. The Presenter hands its view to
 * BasePresenter, using BaseModel.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceTypeModel;

import java.util.List;

public interface AddDeviceListener {

    interface View {

        void onSuccess(List<DeviceTypeModel.ObjectBean> result);

        void onCheckSuccess(CheckDeviceBean result);

        void onFile(String message);

    }

    abstract class Presenter extends BasePresenter<AddDeviceListener.View, BaseModel> {
        public Presenter(AddDeviceListener.View view) {
            super(view);
        }


        public abstract void getDeviceType();


        public abstract void checkDeviceId(String deviceId);

    }
}
