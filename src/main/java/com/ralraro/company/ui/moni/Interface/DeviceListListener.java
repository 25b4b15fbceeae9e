/*
 * Contract for a presenter whose View supplies an int page and a String area id. The View accepts
 * a single ManageDeviceListBean rather than a list.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.ManageDeviceListBean;

public interface DeviceListListener {


    abstract class Presenter extends BasePresenter<DeviceListListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
    }

    /**
     * getPage returns an int here, while several sibling contracts return the page as a String.
     */
    interface View{
        //获取设备页数
        int getPage();
        //获取区域id
        String getAreaId();
        //设备列表
        void onSuccess(ManageDeviceListBean list);
        //错误信息
        void onFile(String info);
    }

}
