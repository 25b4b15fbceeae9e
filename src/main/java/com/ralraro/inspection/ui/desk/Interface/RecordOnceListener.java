/*
 * Defines the contract for a one-off patrol's detail. getOnceDetail takes no arguments and relies
 * on the View's getTaskIds, and the result arrives as a PatrolOnceDetailBean or as a message
 * through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.PatrolOnceDetailBean;

public interface RecordOnceListener {

    interface View {
        void onFile(String msg);

        void onSuccess(PatrolOnceDetailBean bean);

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(RecordOnceListener.View view) {
            super(view);
        }

        public abstract void getOnceDetail();
    }
}
