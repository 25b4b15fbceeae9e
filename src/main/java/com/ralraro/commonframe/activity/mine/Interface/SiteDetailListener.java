/*
 * Declares a contract in which the view exposes a page number and receives a SiteModel.DataBean
 * through onGetSiteSuccess, a delete notice, or failure text. The presenter declares getSite and
 * delSite, which takes the site id as an argument rather than reading it from the view.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SiteModel;

public interface SiteDetailListener {
    interface View {

        void onDelSuccess();

        void onFile(String msg);

        int getPage();

        void onGetSiteSuccess(SiteModel.DataBean allModel);
    }

    abstract class Presenter extends BasePresenter<SiteDetailListener.View, BaseModel> {

        public Presenter(SiteDetailListener.View view) {
            super(view);
        }

        public abstract void getSite();

        public abstract void delSite(String siteId);
    }
}
