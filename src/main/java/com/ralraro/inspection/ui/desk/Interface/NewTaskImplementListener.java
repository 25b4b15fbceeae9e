/*
 * Defines the contract for a daily task screen. The View supplies a day and a month as strings
 * through getTime and getMonthTime. Results for searchMonthTask and getTaskList arrive through
 * onMonthSuccess and the List overload of onSuccess. getTask also takes a row position, which
 * matches the int that onSuccess(int) accepts.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.SearchTaskBean;

import java.util.List;

public interface NewTaskImplementListener {

    interface View {
        void onFile(String msg);

        void onMonthSuccess(MonthTaskBean bean);

        void onSuccess(List<SearchTaskBean> bean);

        String getTime();

        String getMonthTime();

        /**
         * Overloaded on int and List, so a list argument and a position argument can't be confused
         * at compile time.
         */
        void onSuccess(int position);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(NewTaskImplementListener.View view) {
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

        /**
         * 查看对应任务找出对应需要执行的内容
         *
         * @param taskId
         * @param position
         */
        public abstract void getTask(String taskId, int position);
    }
}
