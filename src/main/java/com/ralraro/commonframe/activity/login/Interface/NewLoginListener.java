/*
 * Interface pairing a view with a presenter built on BasePresenter over this View and BaseModel.
 * The view supplies a registration phone and hears onCodeSuccess or onFile. The presenter exposes
 * getCode and getRegster.
 */
package com.ralraro.commonframe.activity.login.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface NewLoginListener {

    interface View {

        void onCodeSuccess();

        String getRegisterPhone();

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
