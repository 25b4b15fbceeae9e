/*
 * Contract for a presenter with a check call, a load call and two delete calls, where the check
 * and both deletes take a device id String argument. The View supplies only getUserId_2 and
 * accepts a DeviceInstallBean, a CheckDeviceBean or a delete result.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.company.bean.DeviceInstallBean;

public interface DeviceInstallListener {


    abstract class Presenter extends BasePresenter<DeviceInstallListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void checkDeviceId(String deviceId);
        public abstract void getData();
        public abstract void getDelete(String deviceId);
        public abstract void getAllDeviceDelete(String deviceId);
    }

    interface View{
        //成功
        void onSuccess(DeviceInstallBean list);
        //成功并删除
        void onDeleteSuccess(String deviceId);
        void onCheckSuccess(CheckDeviceBean checkDeviceBean);

        /**
         * An overload of onDeleteSuccess without the id; any implementer has to provide both
         * forms.
         */
        void onDeleteSuccess();
        //错误信息
        void onFile(String info);
        String getUserId_2();
    }

}
