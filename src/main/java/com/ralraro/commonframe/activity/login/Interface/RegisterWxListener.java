/*
 * Interface pairing a registration view with its presenter. The view supplies phone, a phone code,
 * a separate code and a client id. It is told onCodeSuccess, onSuccess with a LoginBean, or onFile
 * with a message. The presenter exposes getCode and getRegisterWx.
 */
package com.ralraro.commonframe.activity.login.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LoginBean;

public interface RegisterWxListener {

    interface View {

        String getPhone();

        String getPhoneCode();

        String getCode();

        String getClientId();

        void onCodeSuccess();

        void onSuccess(LoginBean bean);

        void onFile(String message);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCode();

        public abstract void getRegisterWx();
    }
}
