/*
 * Minimal View and Presenter contract: one no-argument getData request, answered by onSuccess with
 * a ClassDetailBean or by onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.ClassDetailBean;

public interface ClassDetailListener {
    interface View {
        void onSuccess(ClassDetailBean bean);

        void onFile(String s);

        /**
         * getSchedulingId is the only input this contract exposes to getData.
         */
        int getSchedulingId();
    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
