/*
 * Defines the contract for a task's daily details. searchTaskDetails takes no arguments and relies
 * on the View's getTaskIds, and the result arrives as a TaskDailBean or as a message through
 * onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.TaskDailBean;

public interface TaskDailyListener {

    interface View {
        void onFile(String msg);

        void onSuccess(TaskDailBean bean);

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TaskDailyListener.View view) {
            super(view);
        }

        public abstract void searchTaskDetails();
    }
}
