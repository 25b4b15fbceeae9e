/*
 * View and Presenter contract for one record. getData takes no arguments, so its target can come
 * only from the View's getLeaveId, and it answers with onSuccess carrying a LeaveDetailBean or
 * with onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.LeaveDetailBean;

public interface LeaveDetailListener {
    interface View {
        int getLeaveId();

        void onSuccess(LeaveDetailBean bean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
