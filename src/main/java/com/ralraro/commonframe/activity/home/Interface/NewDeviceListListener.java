/*
 * Contract for a paged list of DeviceTroubleBean items for one site. The View supplies the site id
 * and an int page, and getDevice, which takes no arguments, is the only request. Results arrive in
 * onSuccess, or a message arrives in onFile.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceTroubleBean;

import java.util.List;

public interface NewDeviceListListener {

    interface View {

        void onSuccess(List<DeviceTroubleBean> result);

        void onFile(String message);

        String getSiteId();

        int getPage();


    }

    abstract class Presenter extends BasePresenter<NewDeviceListListener.View, BaseModel> {
        public Presenter(NewDeviceListListener.View view) {
            super(view);
        }


        public abstract void getDevice();


    }
}
