/*
 * Declares the view and presenter contract for a device detail form. The View exposes getters for
 * device type, name, ids, site, page and location, and receives results through its on-callbacks.
 * The Presenter's four requests take few or no arguments, and it passes its view to BasePresenter
 * with BaseModel as the model type.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.NewSiteListBean;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;

import java.util.List;

public interface AddDeviceDetailListener {

    interface View {

        void onAirSuccess();

        /**
         * Unlike onAirSuccess, this callback carries a raw JSON string rather than a typed bean.
         */
        void onAirChickSuccess(String json);

        void onSuccess();

        void onGetSiteSuccess(NewSiteListBean bean);

        /**
         * The presenter's level argument comes back here, so the view can match the
         * floor list to its request.
         */
        void onFloorSuccess(List<SiteFloorInfoBean> result, int level);

        void onFile(String message);

        String getDeviceType();

        String getDeviceName();

        String getDeviceId_2();

        String getUserId_2();

        String getSiteId();

        int getPage();

        String getDeviceLongtitude();

        String getDeviceLatitude();

        String getLocation();
    }

    abstract class Presenter extends BasePresenter<AddDeviceDetailListener.View, BaseModel> {
        public Presenter(AddDeviceDetailListener.View view) {
            super(view);
        }

        public abstract void chickIsNetwork();

        public abstract void addDevice(String s);

        public abstract void getSite();

        /**
         * Takes a parent id alongside the site id, so one site's floors can be requested level by
         * level.
         */
        public abstract void getSiteFloorInfo(String siteId, String parentId, int level);

    }
}
