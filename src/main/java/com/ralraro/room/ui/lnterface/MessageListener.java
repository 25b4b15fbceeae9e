/*
 * Paged View and Presenter contract like the others, except that getPage returns a String rather
 * than an int, so implementers pass the page as text.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.MessageBean;

public interface MessageListener {
    interface View {
        String getPage();

        void onSuccess(MessageBean messageBean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
