/*
 * View and Presenter contract for a paged screen; getData has no parameters, so the only input
 * this contract offers it is the View's getPage.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.ChangeClassBean;

public interface ChangeClassListListener {
    interface View {
        int getPage();

        void onSuccess(ChangeClassBean changeClassBean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
