/*
 * Contract for downloading the update package. The presenter's downloadApk reports to the view
 * through onBefore and then onProgress. It finishes with onResponse carrying the saved file, or
 * with onFile carrying an error message.
 */
package com.ralraro.commonframe.activity.update.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

import java.io.File;

/**
 * View and presenter contract for downloading the update package.
 */
public interface UpdateListener {
    interface View {

        /**
         * The download is about to start.
         */
        void onBefore();

        /**
         * progress is 0 to 1; total is the file size in bytes.
         */
        void onProgress(float progress, long total);

        /**
         * Receives the saved package, which can be passed to AppUpdateUtils.installApp.
         */
        void onResponse(File apkFile);

        void onFile(String msg);

    }

    abstract class Presenter extends BasePresenter<UpdateListener.View, BaseModel> {

        public Presenter(UpdateListener.View view) {
            super(view);
        }

        /**
         * Downloads url into the folder path under the file name name.
         */
        public abstract void downloadApk(String url, String path, String name);

    }
}
