package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

import java.util.List;

/**
 * Uploads a patrol write-up's media in four separate lists.
 */
public interface PatrolWriteListener {

    interface View {
        /**
         * The four results come back in a fixed order: audio, pictures, signature, video; do not
         * swap them.
         */
        void onSuccess(String audio, String pics, String signature, String video);

        void onFile(String msg);

        List<String> getImgUrl();

        List<String> getSignatureUrl();

        List<String> getAudioUrl();

        List<String> getVideoUrl();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolWriteListener.View view) {
            super(view);
        }

        /**
         * Reads all four url lists from the view when called.
         */
        public abstract void putData();
    }
}
