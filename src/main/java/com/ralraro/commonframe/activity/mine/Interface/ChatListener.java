/*
 * Declares a view with three string callbacks (onSuccess, onDataSuccess, onFile) and a remark()
 * getter for input, plus an abstract presenter over that view that declares putData and getData,
 * neither of which takes arguments.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface ChatListener {
    interface View {

        void onSuccess(String msg);

        void onFile(String msg);

        void onDataSuccess(String chat);

        String remark();

    }

    abstract class Presenter extends BasePresenter<ChatListener.View, BaseModel> {

        public Presenter(ChatListener.View view) {
            super(view);
        }

        public abstract void putData();

        public abstract void getData();
    }
}
