package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.AlreadyInstallBean;

import java.util.List;

/**
 * Presenter and view pair for installed devices, listed by area and by site.
 */
public interface AlreadyInstallListener {


    abstract class Presenter extends BasePresenter<AlreadyInstallListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        public abstract void getAreaSite();
        /**
         * Unlike getData, this takes its paging and filters as arguments instead of reading them
         * from the view.
         */
        public abstract void getAreaSiteDev(int siteId, int page, int pageSize, String areaId, String category);
    }

    interface View{
        /**
         * Read by the presenter as a filter value.
         */
        String siteCategory();
        //获取页数
        String getPage();
        String getName();
        String getAreaId();
        String getGroupId();
        //成功
        void onSuccess(List<AlreadyInstallBean> alarmReviewPhoto);

        /**
         * Gets back the area and site ids as ints, so the view can tell which site the device list
         * belongs to.
         */
        void onSuccessSiteDev(List<AlreadyInstallBean.PersonListBean.DevListBean> alarmReviewPhoto, int areaId, int siteId);
        //错误信息
        void onFile(String info);
    }

}
