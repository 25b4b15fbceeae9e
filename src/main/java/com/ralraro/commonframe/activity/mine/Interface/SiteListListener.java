/*
 * Declares a site list contract in which the view exposes a page number, getUserId_2 and content
 * text. It receives a NewSiteListBean through onGetSiteSuccess, a delete notice, or failure text.
 * The presenter declares getSite and delSite, which takes an explicit site id.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.NewSiteListBean;

public interface SiteListListener {
    interface View {

        void onDelSuccess();

        void onFile(String msg);

        int getPage();

        void onGetSiteSuccess(NewSiteListBean newSiteListBean);

        String getUserId_2();

        String getContentText();
    }

    abstract class Presenter extends BasePresenter<SiteListListener.View, BaseModel> {

        public Presenter(SiteListListener.View view) {
            super(view);
        }

        public abstract void getSite();

        public abstract void delSite(String siteId);
    }
}
