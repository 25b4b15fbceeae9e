/*
 * Sets out the contract for a screen showing a device count. The View receives an Integer in
 * onSuccess or a message in onFile, and the Presenter declares getData.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface ServiceListener {
    interface View {
        void onSuccess(Integer devCount);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getData();

    }
}
