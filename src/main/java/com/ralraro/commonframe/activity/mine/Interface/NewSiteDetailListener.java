/*
 * Declares the contract for a site detail view that combines several data sets. The view supplies
 * the site id, paging values for the wait and history lists, and linkman inputs (id, name, phone,
 * getUserId_2). It receives each result on its own callback, and onFile is the shared failure
 * path. The abstract presenter declares one fetch per data set, linkman add and delete, a device
 * id check, and getMap with its five location strings.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteHistoryBean;
import com.ralraro.commonframe.bean.SiteManagementBean;
import com.ralraro.commonframe.bean.SiteWaitBean;

import java.util.List;

public interface NewSiteDetailListener {
    interface View {

        void onSuccess(SiteDetailBean siteDetailBean);

        String getSiteId();

        /**
         * Paging values here are strings, unlike the int pages in the other contracts.
         */
        String getPageWait();

        String getPageHistory();

        /**
         * Overloads onSuccess above, and the argument type picks which one is called: a
         * SiteDetailBean or a List of SiteManagementBean.
         */
        void onSuccess(List<SiteManagementBean> list);

        void onLinkSuccess(List<LinkmanBean.DataBean> list);

        void onCheckSuccess(CheckDeviceBean checkDeviceBean);

        void onFile(String msg);

        void onLocationSuccess();

        String getId();

        String getName();

        String getPhone();

        void onAddLinkManSuccess();

        void onDeleteSuccess();

        String getUserId_2();

        void onWaitSuccess(SiteWaitBean siteWaitBean);

        void onHistorySuccess(SiteHistoryBean siteHistoryBean);

    }

    abstract class Presenter extends BasePresenter<NewSiteDetailListener.View, BaseModel> {

        public Presenter(NewSiteDetailListener.View view) {
            super(view);
        }

        public abstract void getSiteDetail();

        public abstract void getWait();

        public abstract void getHistory();

        public abstract void getSiteDuty();

        public abstract void getLinkMan();

        public abstract void checkDeviceId(String deviceId);

        /**
         * The arguments are latitude, address, longitude, region code and region name. Success is reported
         * through onLocationSuccess.
         */
        public abstract void getMap(String latitude, String address, String longitude, String regionCode, String regionName);

        public abstract void addLinkMan();

        public abstract void delData();
    }
}
