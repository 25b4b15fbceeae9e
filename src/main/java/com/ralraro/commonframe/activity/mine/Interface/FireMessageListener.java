/*
 * Declares the contract for a paged list of SiteModel.DataBean.DataListBean entries. The view
 * exposes its current page number and its current list, and receives a new list through onSuccess
 * or a failure text through onFile. The abstract presenter declares getData and updatePhonePush.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SiteModel;

import java.util.List;

public interface FireMessageListener {
    interface View {

        void onSuccess(List<SiteModel.DataBean.DataListBean> list);

        void onFile(String msg);

        int getPage();

        List<SiteModel.DataBean.DataListBean> getListData();


    }

    abstract class Presenter extends BasePresenter<FireMessageListener.View, BaseModel> {

        public Presenter(FireMessageListener.View view) {
            super(view);
        }

        public abstract void getData();

        public abstract void updatePhonePush();
    }
}
