/*
 * Interface for a view that receives an UpdateBean. Its presenter, built around the view through
 * BasePresenter, exposes getData. The view hears the result as onSuccess with the bean or as
 * onFile with a message.
 */
package com.ralraro.commonframe.activity.login.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.UpdateBean;

public interface WelcomeListener {

    interface View {

        void onSuccess(UpdateBean bean);

        void onFile(String message);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getData();
    }
}
