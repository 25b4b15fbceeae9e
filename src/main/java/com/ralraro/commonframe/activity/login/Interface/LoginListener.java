/*
 * Interface pairing a login view with its presenter. The view supplies phone, password, client id,
 * corp id and code. It is told of success with a LoginBean, success at a position, a need to
 * register, or failure through onFile. The presenter exposes selectCorp, wxLogin and passLogin.
 */
package com.ralraro.commonframe.activity.login.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LoginBean;

public interface LoginListener {

    interface View {

        String getPhone();

        String getPass();

        String getClientId();

        String getCorpId();

        String getCode();

        void onWxGoRegister();

        void onSuccess(LoginBean bean);

        void onSuccessLogin(int position);

        void onFile(String message);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void selectCorp(int loginType);

        public abstract void wxLogin();

        public abstract void passLogin();

    }
}
