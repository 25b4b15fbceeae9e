/*
 * Contract between a presenter over this View and BaseModel and a View that supplies site
 * category, page, name, area id and group id as Strings. The View accepts AlreadyInstallBean
 * results.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.AlreadyInstallBean;

import java.util.List;

public interface AlreadyInstallListener {


    abstract class Presenter extends BasePresenter<AlreadyInstallListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        public abstract void getAreaSite();
        /**
         * Unlike the two no-argument methods, takes its two row indexes, the page, the site id and
         * the user id as arguments rather than reading them from View getters.
         */
        public abstract void getAreaSiteDev(int position, int positionSon, int page, String siteId, String userId);
    }

    interface View{
        String siteCategory();
        //获取页数
        String getPage();
        String getName();
        String getAreaId();
        String getGroupId();
        //成功
        void onSuccess(List<AlreadyInstallBean> alarmReviewPhoto);

        /**
         * Gets back the group and person positions, so the view can tell which row the device list
         * belongs to.
         */
        void onSuccessSiteDev(List<AlreadyInstallBean.PersonListBean.DevListBean> dataBeans, int groupPosition, int personPosition);
        //错误信息
        void onFile(String info);
    }

}
