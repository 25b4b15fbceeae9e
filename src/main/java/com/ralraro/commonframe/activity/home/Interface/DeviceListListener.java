/*
 * Contract for a paged device list for one site. The View supplies the site id and page and
 * receives the list, a message, or onDelSuccess. delDevice takes a list position beside the device
 * id, and onDelSuccess carries a position back as well.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceBean;

import java.util.List;

public interface DeviceListListener {

    interface View {

        void onGetSuccess(List<DeviceBean.DataBean.DataListBean> result);

        void onDelSuccess(int position);

        void onFile(String message);

        String getSiteId();

        int getPage();


    }

    abstract class Presenter extends BasePresenter<DeviceListListener.View, BaseModel> {
        public Presenter(DeviceListListener.View view) {
            super(view);
        }


        public abstract void getDevice();


        public abstract void delDevice(String deviceId, int position);

    }
}
