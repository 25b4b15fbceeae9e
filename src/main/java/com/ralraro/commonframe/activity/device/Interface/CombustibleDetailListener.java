/*
 * A View and an abstract Presenter for a detail screen. It has two requests, getData and
 * getConnect, which take no arguments and can be keyed only by the View's getDevId.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;

import java.util.List;

public interface CombustibleDetailListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        void onSuccess(DeviceDetailBean detailBean);
        /**
         * An overload of onSuccess selected by argument type: a List of ConnectDeviceBean arrives
         * here, and a DeviceDetailBean arrives at the overload above.
         */
        void onSuccess(List<ConnectDeviceBean> list);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取可燃气体详情
         */
        public abstract void getData();

        /**
         * 获取连接设备数据
         */
        public abstract void getConnect();


    }
}
