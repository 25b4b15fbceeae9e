/*
 * Contract for a device list screen filtered by site, group, type and content text, which also
 * shows statistics and existing device types. The view's getters (site id, group id, type, page,
 * site name, content text) are the only inputs this contract offers to the no-argument presenter
 * methods. Only getAllDeviceDelete and setDefaultDev take an id and a position directly.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.SiteListBean;
import com.ralraro.commonframe.bean.StatisticsBean;

import java.util.List;

public interface NewNewDeviceListener {

    interface View{
        String getSiteId();
        String getGroupId();
        String getType();
        int getPage();
        String getSiteName();
        String getContentText();
        void onFile(String msg);
        void onSuccess(DeviceListBean bean);
        void onSiteSuccess(List<SiteListBean> result);
        void onStatisticsSuccess(StatisticsBean result);
        void onDeleteSuccess(int pos);
        /**
         * Takes an int position of the same kind as the pos argument of setDefaultDev, just as
         * onDeleteSuccess does for getAllDeviceDelete.
         */
        void onSetDefaultSuccess(int pos);
        void onDevTypeSuccess(List<ExistDevTypeBean> result);
    }
    public abstract class Presenter extends BasePresenter<NewNewDeviceListener.View, BaseModel> {
        public Presenter(NewNewDeviceListener.View mView) {
            super(mView);
        }
        /**
         * Four of the six presenter methods take no arguments and are paired by name with the
         * view's onSuccess, onSiteSuccess, onStatisticsSuccess and onDevTypeSuccess.
         */
        public abstract void getDevList();
        public abstract void getSite();
        public abstract void getStatistics();
        public abstract void getAllDeviceDelete(String id,int pos);
        public abstract void setDefaultDev(String id,int pos);
        public abstract void getExistDevType();
    }
}
