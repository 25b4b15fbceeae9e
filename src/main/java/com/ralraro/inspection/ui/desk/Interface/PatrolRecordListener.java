/*
 * Defines the contract for patrol records by day and month. The View supplies the day, the month,
 * a page and a page size as strings. searchMonthTask and getTaskList take no arguments, and
 * results return through onMonthSuccess and the List overload of onSuccess.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.PatrolRecordBean;

import java.util.List;

public interface PatrolRecordListener {

    interface View {
        void onFile(String msg);

        void onSuccess(List<PatrolRecordBean> bean);

        void onMonthSuccess(MonthTaskBean bean);

        String getTime();

        String getMonthTime();

        /**
         * Page and page size are String here, whereas TaskManageListener.View returns its page as
         * an int.
         */
        String getPage();

        String getPageSize();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolRecordListener.View view) {
            super(view);
        }

        /**
         * 搜索某月任务
         */
        public abstract void searchMonthTask();

        /**
         * 获取当日任务
         */
        public abstract void getTaskList();
    }
}
