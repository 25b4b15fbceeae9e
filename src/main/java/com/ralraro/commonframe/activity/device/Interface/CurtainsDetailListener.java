/*
 * A View and an abstract Presenter for a detail screen. Its three Presenter requests take no
 * arguments and can identify their target only through the View's getDevId. The View reuses
 * AirDetailBean for its detail callback. It has two onSuccess overloads, one for a String and one
 * for a list of ConnectDeviceBean, chosen by argument type.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;

import java.util.List;

public interface CurtainsDetailListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        void onSuccess(String data);
        void getSuccess(AirDetailBean detailBean);
        void onCloseWifiSuccess();

        void onSuccess(List<ConnectDeviceBean> list);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         *窗帘详情
         */
        public abstract void getDetail();

        /**
         * 断开窗帘连接网络
         */
        public abstract void getCurtainCloseWifi();

        /**
         * 窗帘启动恢复出厂设置
         */
        public abstract void getCurtainRecetDev();
    }
}
