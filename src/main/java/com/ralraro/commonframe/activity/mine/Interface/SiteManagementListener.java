/*
 * Declares a site management contract. The view supplies the site id and linkman inputs (id, name,
 * phone). It receives a SiteDetailBean or a SiteManagementBean list through two onSuccess
 * overloads, linkman lists through onLinkSuccess, and notices for location, add and delete, with
 * onFile carrying failures. The abstract presenter declares getSiteDetail, getSiteDuty,
 * getLinkMan, getMap, addLinkMan and delData. It matches NewSiteDetailListener without the wait,
 * history, device check and getUserId_2 members.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteManagementBean;

import java.util.List;

public interface SiteManagementListener {
    interface View {

        void onSuccess(SiteDetailBean siteDetailBean);

        String getSiteId();

        /**
         * Overloads onSuccess above; a List of SiteManagementBean selects this one, while a
         * SiteDetailBean selects the other.
         */
        void onSuccess(List<SiteManagementBean> list);

        void onLinkSuccess(List<LinkmanBean.DataBean> list);

        void onFile(String msg);

        void onLocationSuccess();

        String getId();

        String getName();

        String getPhone();

        void onAddLinkManSuccess();

        void onDeleteSuccess();
    }

    abstract class Presenter extends BasePresenter<SiteManagementListener.View, BaseModel> {

        public Presenter(SiteManagementListener.View view) {
            super(view);
        }

        public abstract void getSiteDetail();

        public abstract void getSiteDuty();

        public abstract void getLinkMan();

        /**
         * The arguments are latitude, address, longitude, region code and region name. Success arrives via
         * onLocationSuccess.
         */
        public abstract void getMap(String latitude, String address, String longitude, String regionCode, String regionName);

        public abstract void addLinkMan();

        public abstract void delData();
    }
}
