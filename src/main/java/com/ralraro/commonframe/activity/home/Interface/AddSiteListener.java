/*
 * Contract for a site creation form. The View supplies every form field through getters and
 * receives the new site id, dictionary lists or a message. addSite and addSiteForOther take no
 * arguments, unlike getDictResult, which takes a type string. onDownSuccess likewise pairs its
 * list with a type string.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AddSiteDownBean;

import java.util.List;

public interface AddSiteListener {

    interface View {

        void onSuccess(String siteId);

        void onDownSuccess(List<AddSiteDownBean> bean,String type);

        void onFile(String message);

        String getDeployment();

        String getRegionCode();

        String getRegionName();

        String getSiteCategory();

        String getSiteTag();

        String getDetailLocation();

        String getDutyName();

        String getDutyPhone();

        String getOtherUserId();

        String getOtherUserName();

        String getLongtitude();

        String getLatitude();

        String getLocation();

        String getUserType();
    }
    abstract  class Presenter extends BasePresenter<View, BaseModel>{
        public Presenter(View view) {
            super(view);
        }


        public abstract void addSite();

        public abstract void getDictResult(String type);

        public abstract void addSiteForOther();
    }
}
