/*
 * A View and an abstract Presenter for a detail screen. The Presenter declares four requests that
 * take no arguments, so a subclass can identify the target only through the View's getDevId.
 * Results come back through the View's callbacks, which take a String, an AirDetailBean, a list of
 * ConnectDeviceBean, or nothing.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public interface AirGuardDetailListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        void onSuccess(String data);
        void getSuccess(AirDetailBean detailBean);
        void onCloseWifiSuccess();

        /**
         * Overloads onSuccess(String). Java picks the overload by argument type at compile time,
         * so a List of ConnectDeviceBean lands here and a String lands on the other.
         */
        void onSuccess(List<ConnectDeviceBean> list);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 空气检测器详情
         */
        public abstract void getDetail();

        /**
         * 断开空气检测器连接网络
         */
        public abstract void getAirCloseWifi();

        /**
         * 空气检测器启动恢复出厂设置
         */
        public abstract void getAirRecetDev();

        /**
         * 获取连接设备数据
         */
        public abstract void getConnect();
    }
}
