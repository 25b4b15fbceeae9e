/*
 * Declares a push-settings contract in which the view receives a text confirmation, failure text,
 * or a CycleListBean list through onCycleSuccess. The abstract presenter declares the
 * argument-less getData and two operations that each take a JSON string from the caller: putData
 * and putSiteData.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CycleListBean;

import java.util.List;

public interface PushSetListener {
    interface View {

        void onSuccess(String msg);

        void onFile(String msg);

        void onCycleSuccess(List<CycleListBean> cycleListBeanList);
    }

    abstract class Presenter extends BasePresenter<PushSetListener.View, BaseModel> {

        public Presenter(PushSetListener.View view) {
            super(view);
        }

        public abstract void putData(String json);

        public abstract void getData();

        /**
         * Sends the site push settings as JSON. Like putData, it reports through onSuccess.
         */
        public abstract void putSiteData(String json);
    }
}
