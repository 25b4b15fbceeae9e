/*
 * View and Presenter contract for a paged list. The only input here for the no-argument getData is
 * the View's getPage, and the result arrives as one LeaveListBean through onSuccess or as a String
 * through onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.LeaveListBean;

public interface LeaveRecordListener {
    interface View {
        int getPage();

        void onSuccess(LeaveListBean bean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
