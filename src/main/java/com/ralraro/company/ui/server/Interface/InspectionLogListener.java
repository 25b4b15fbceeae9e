/*
 * Pairs an inspection-log screen with its presenter. The View hands over the task id through
 * getTaskId and receives either an InspectionLogBean in onSuccess or a message in onFile. The
 * Presenter declares a single getData method.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.InspectionLogBean;

public interface InspectionLogListener {
    interface View {
        void onSuccess(InspectionLogBean result);

        String getTaskId();

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getData();
    }
}
