/*
 * Sets out the contract for loading device types. The View receives a list of ExistDevTypeBean in
 * onDevTypeSuccess or a message in onFile, and the Presenter declares one getData method with no
 * arguments.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ExistDevTypeBean;

import java.util.List;

public interface SearchListener {
    interface View {
        void onDevTypeSuccess(List<ExistDevTypeBean> data);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getData();

    }
}
