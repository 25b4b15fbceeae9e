/*
 * Contract between a view and its presenter: getData(type, userId, date) and putData(json) are the
 * requests, and replies arrive through the View's two onSuccess overloads or onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.SetClassBean;

public interface ChangeClassDetailListener {
    interface View {
        int getSchedulingId();

        void onSuccess(int type, SetClassBean setClassBean);

        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData(int type, String userId, String date);

        /**
         * putData takes a single String, so any structured payload has to be serialized by the
         * caller first.
         */
        public abstract void putData(String json);
    }
}
