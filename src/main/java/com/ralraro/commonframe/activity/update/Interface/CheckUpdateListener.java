/*
 * Contract between an update-check screen and its presenter: the view calls getUpdateNews and
 * later receives either a VersionBean in onSuccess or an error message in onFile.
 */
package com.ralraro.commonframe.activity.update.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.VersionBean;

/**
 * View and presenter contract for asking the server about the latest version.
 */
public interface CheckUpdateListener {
    interface View {

        void onSuccess(VersionBean versionBean);

        void onFile(String msg);

    }

    /**
     * Gets the view at construction through BasePresenter and uses the plain BaseModel as its
     * model type.
     */
    abstract class Presenter extends BasePresenter<CheckUpdateListener.View, BaseModel> {

        public Presenter(CheckUpdateListener.View view) {
            super(view);
        }

        /**
         * Fetches the latest version, delivered through View.onSuccess or onFile.
         */
        public abstract void getUpdateNews();

    }
}
