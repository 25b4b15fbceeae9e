/*
 * Defines the contract for loading one task's detail. getTaskDetail takes no arguments and relies
 * on the View's getTaskIds, and the result arrives as a TaskDetailBean or as a message through
 * onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.TaskDetailBean;

public interface TaskDetailListener {

    interface View {
        void onFile(String msg);

        void onSuccess(TaskDetailBean bean);

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TaskDetailListener.View view) {
            super(view);
        }

        public abstract void getTaskDetail();
    }
}
