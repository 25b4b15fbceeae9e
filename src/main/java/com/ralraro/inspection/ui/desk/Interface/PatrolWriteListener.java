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
         * The four results come back in a fixed order: signatures, pictures, audios, videos; do not
         * swap them.
         */
        void onSuccess(String signatures, String pictures, String audios, String videos);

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
