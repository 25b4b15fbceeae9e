/*
 * A View and an abstract Presenter for adding a device. Three no-argument requests can draw on the
 * View's getDeviceId1, getEtDeviceId and getType. The View receives a list of ProductBean, a bare
 * onSuccess, onChickSuccess or onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ProductBean;

import java.util.List;

public interface NewAddContextDeviceListener {
    interface View {
        void onFile(String msg);

        void onSuccess();

        /**
         * There are two separate id getters, and which one a request reads is left to the
         * Presenter subclass.
         */
        String getDeviceId1();

        String getEtDeviceId();

        String getType();

        void onSuccess(List<ProductBean> list);

        void onChickSuccess();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取设备类型
         */
        public abstract void getDeviceType();

        /**
         * 添加设备
         */
        public abstract void addDevice();

        /**
         * 验证设备合法性
         */
        public abstract void chickDevice();

    }
}
