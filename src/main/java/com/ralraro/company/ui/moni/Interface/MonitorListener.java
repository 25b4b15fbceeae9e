/*
 * Contract for a presenter with four calls, of which only checkDeviceId takes an argument. The
 * View supplies a String page and a String area id. It has one callback per payload: a list of
 * DeviceListHomeBean, a list of AreaListBean, a CheckDeviceBean and a MessageNewBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AreaListBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceListHomeBean;
import com.ralraro.company.bean.MessageNewBean;

import java.util.List;

public interface MonitorListener {


    abstract class Presenter extends BasePresenter<MonitorListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void deviceList();
        /**
         * Takes the device id directly instead of from a View getter. Its CheckDeviceBean result
         * type matches DeviceInstallListener's check callback.
         */
        public abstract void checkDeviceId(String deviceId);
        public abstract void getAreaList();
        public abstract void getNewMessage();
    }

    interface View{
        //成功
        void onSuccess(List<DeviceListHomeBean> list);
        //选择区域成功
        void onAreaSuccess(List<AreaListBean> list);
        //成功
        void onCheckSuccess(CheckDeviceBean checkDeviceBean);
        //最新消息的类型
        void onMessageSuccess(MessageNewBean messageNewBean);
        //获取页数
        String getPage();
        String getAreaId();
        //错误信息
        void onFile(String info);
    }

}
