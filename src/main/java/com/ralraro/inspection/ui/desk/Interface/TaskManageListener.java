/*
 * Defines the contract for searching a company's tasks. getSearchCorpTask takes no arguments, and
 * the View supplies the company id, status, type, a start and end time, and the page. The result
 * arrives as a SearchCorpBean or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.SearchCorpBean;

public interface TaskManageListener {

    interface View {
        void onFile(String msg);

        void onSuccess(SearchCorpBean bean);

        String getCorpId();

        String getTaskStatus();

        String getTaskType();

        /**
         * The page is an int here, unlike the String page getters in the other contracts.
         */
        int getPage();

        String getStartTime();

        String getEndTime();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TaskManageListener.View view) {
            super(view);
        }

        public abstract void getSearchCorpTask();
    }
}
