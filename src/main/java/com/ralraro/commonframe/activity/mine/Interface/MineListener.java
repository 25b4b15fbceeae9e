/*
 * Declares a minimal contract: a view with an argument-less onSuccess and a string onFile, and an
 * abstract presenter bound to that view that declares only getData.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface MineListener {
    interface View {

        void onSuccess();

        void onFile(String msg);

    }

    abstract class Presenter extends BasePresenter<MineListener.View, BaseModel> {

        public Presenter(MineListener.View view) {
            super(view);
        }

        public abstract void getData();

    }
}
