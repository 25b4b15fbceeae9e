/*
 * Declares a view contract with a VersionBean success callback and a string failure callback,
 * together with an abstract presenter over that view and BaseModel whose only operation is the
 * argument-less getVersionMsg.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.VersionBean;

public interface AboutListener {
    interface View {

        void onSuccess(VersionBean versionBean);

        void onFile(String msg);

    }

    abstract class Presenter extends BasePresenter<AboutListener.View, BaseModel> {

        public Presenter(AboutListener.View view) {
            super(view);
        }

        public abstract void getVersionMsg();

    }
}
