/*
 * Declares a contract whose view supplies a code, a client id and an app type. The view receives a
 * WXLoginModel through onLoginWXSuccess, argument-less notices for logout, bind check and bind
 * cancel, failure text through onFile, and a separate argument-less onError. The abstract
 * presenter declares logOut, loginFromWX, checkWXBind and cancelWXBind, none of which takes
 * arguments.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.WXLoginModel;

public interface SetupListener {
    interface View {

        void onLoginWXSuccess(WXLoginModel wxLoginModel);

        void onLogoutSuccess();

        void onCheckWXBindSuccess();

        void onCancelWXSuccess();

        void onFile(String msg);

        void onError();

        String getCode();

        String getClientId();

        String getAppType();

    }

    abstract class Presenter extends BasePresenter<SetupListener.View, BaseModel> {

        public Presenter(SetupListener.View view) {
            super(view);
        }

        public abstract void logOut();

        public abstract void loginFromWX();

        public abstract void checkWXBind();

        public abstract void cancelWXBind();

    }
}
