/*
 * Contract for adding a device by group and type. The View supplies a group id and receives
 * DevTypeBean items in onSuccess, type details in onTypeSuccess, check results in onCheckSuccess,
 * or a message. The Presenter has three requests, getSearchDevGroup, getSearchDevType and
 * checkDeviceId, and only checkDeviceId takes an argument.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DevTypeBean;
import com.ralraro.commonframe.bean.DevTypeDetailBean;

import java.util.List;

public interface NewNewAddDeviceListener {

    interface View {

        void onSuccess(List<DevTypeBean> result);

        void onCheckSuccess(CheckDeviceBean result);

        void onFile(String message);

        void onTypeSuccess(List<DevTypeDetailBean> result);

        String getGroupId();

    }

    public abstract class Presenter extends BasePresenter<NewNewAddDeviceListener.View, BaseModel> {
        public Presenter(NewNewAddDeviceListener.View view) {
            super(view);
        }


        public abstract void getSearchDevGroup();

        public abstract void getSearchDevType();

        public abstract void checkDeviceId(String deviceId);

    }
}
