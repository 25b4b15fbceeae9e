/*
 * Declares the view and presenter contract for a linkman screen. The view exposes inputs through
 * getters (site id, name, phone, id and getUserId_2). It receives a list of LinkmanBean.DataBean,
 * separate add and delete confirmations, or a failure string through onFile. The abstract
 * presenter is bound to the view through BasePresenter and declares addLinkMan, getData and
 * delData, none of which takes arguments.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LinkmanBean;

import java.util.List;

public interface AddLinkManListener {
    interface View {

        void onAddLinkManSuccess();

        void onFile(String msg);

        void onSuccess(List<LinkmanBean.DataBean> list);

        void onDeleteSuccess();

        String getSiteId();

        String getName();

        String getPhone();

        String getId();

        String getUserId_2();
    }

    abstract class Presenter extends BasePresenter<AddLinkManListener.View, BaseModel> {

        public Presenter(AddLinkManListener.View view) {
            super(view);
        }

        public abstract void addLinkMan();

        public abstract void getData();

        public abstract void delData();

    }
}
