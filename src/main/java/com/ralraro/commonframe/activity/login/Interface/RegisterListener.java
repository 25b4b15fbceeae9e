/*
 * Interface pairing a registration view with its presenter. The view supplies phone, code, two
 * password entries and a nickname, and hears onCodeSuccess, onSuccess or onFile. The presenter is
 * a BasePresenter over this View and BaseModel and exposes getCode and getRegster.
 */
package com.ralraro.commonframe.activity.login.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface RegisterListener {

    interface View {

        String getPhone();

        String getCode();

        String getPassOne();

        String getPassTwo();

        String getNickName();

        void onCodeSuccess();

        void onSuccess();

        void onFile(String message);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getCode();

        public abstract void getRegster();
    }
}
