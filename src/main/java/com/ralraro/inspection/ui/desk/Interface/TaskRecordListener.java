/*
 * Defines the contract for a task's history. getHistoryTask takes no arguments and relies on the
 * View's getTaskIds, and results arrive as a list of HistoryTaskBean or as a message through
 * onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.HistoryTaskBean;

import java.util.List;

public interface TaskRecordListener {

    interface View {
        void onFile(String msg);

        void onSuccess(List<HistoryTaskBean> bean);

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TaskRecordListener.View view) {
            super(view);
        }

        public abstract void getHistoryTask();
    }
}
