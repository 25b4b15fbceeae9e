/*
 * Defines the contract for a task execution screen with two argument-free requests, getTaskDetail
 * and getTask, both of which can read the View's getTaskIds.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.TaskExecuteBean;

public interface TaskExecuteDetailListener {

    interface View {
        void onFile(String msg);

        void onSuccess(TaskExecuteBean bean);

        /**
         * Takes no data, so it is a separate completion signal from onSuccess(TaskExecuteBean).
         */
        void onTaskSuccess();

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TaskExecuteDetailListener.View view) {
            super(view);
        }

        public abstract void getTaskDetail();

        public abstract void getTask();
    }
}
