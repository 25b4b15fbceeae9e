/*
 * Declares a contract for two lists. The view supplies search text, receives PushAreaListBean
 * lists through onSuccess and PushSiteListBean lists through onSiteSuccess, and receives failure
 * text through onFile. The abstract presenter declares getAreaData and getSiteData, neither of
 * which takes arguments.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.PushAreaListBean;
import com.ralraro.commonframe.bean.PushSiteListBean;

import java.util.List;

public interface PushAreaListener {
    interface View {

        void onSuccess(List<PushAreaListBean> list);

        void onSiteSuccess(List<PushSiteListBean> list);

        void onFile(String msg);

        String searchText();

    }

    abstract class Presenter extends BasePresenter<PushAreaListener.View, BaseModel> {

        public Presenter(PushAreaListener.View view) {
            super(view);
        }

        public abstract void getAreaData();

        public abstract void getSiteData();
    }
}
