/*
 * Defines the contract for one argument-free request, getPointCheck, whose only input from the
 * View is deviceId(). The View hears back through the no-argument onSuccess or gets a message
 * through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AddPointOneListener {

    interface View {
        void onSuccess();

        void onFile(String msg);

        String deviceId();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(AddPointOneListener.View view) {
            super(view);
        }

        public abstract void getPointCheck();
    }
}
