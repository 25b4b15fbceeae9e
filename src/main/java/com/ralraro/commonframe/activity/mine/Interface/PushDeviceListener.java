/*
 * Declares a contract in which the view exposes siteId and receives a text confirmation, a
 * DeviceNameBean list through onNameSuccess, or failure text. The abstract presenter declares
 * putData, which takes a JSON string from its caller, and an argument-less getData.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceNameBean;

import java.util.List;

public interface PushDeviceListener {
    interface View {

        void onSuccess(String msg);

        void onNameSuccess(List<DeviceNameBean> list);

        void onFile(String msg);

        String siteId();

    }

    abstract class Presenter extends BasePresenter<PushDeviceListener.View, BaseModel> {

        public Presenter(PushDeviceListener.View view) {
            super(view);
        }

        public abstract void putData(String json);

        public abstract void getData();
    }
}
