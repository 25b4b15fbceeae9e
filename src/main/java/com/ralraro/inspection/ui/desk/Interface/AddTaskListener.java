/*
 * Defines the contract for creating, updating and loading a task. The View supplies each task
 * field through a getter, most of them strings, plus a list of PhotoNormalBean images. The
 * Presenter's addTask, updateTask and getTaskDetail take no arguments, so these getters are the
 * only inputs the contract offers.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.inspection.bean.TaskDetailBean;

import java.util.List;

public interface AddTaskListener {

    interface View {
        void onSuccess(TaskDetailBean bean);

        /**
         * onSuccess is overloaded on TaskDetailBean and String, and Java picks the overload at
         * compile time from the argument's static type. A bare null argument matches both, so it
         * won't compile.
         */
        void onSuccess(String code);

        void onFile(String msg);

        String getRemark();

        /**
         * This is the one getter here that returns a list rather than a single String.
         */
        List<PhotoNormalBean> getImgUrl();

        String getUserId_2();

        String getTaskName();

        String getLongtitude();

        String getLatitude();

        String getLocation();

        String getDetailType();

        String getIsPosition();

        String getCount();

        String getIsSort();

        String getStartTime();

        String getTaskType();

        String getTaskCycleIds();

        String getTaskCycleType();

        String getRouteId();

        String getTaskIds();

        String getStartHour();

        String getStartMinute();

        String getEndHour();

        String getEndMinute();

    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(AddTaskListener.View view) {
            super(view);
        }

        public abstract void addTask();

        public abstract void updateTask();

        public abstract void getTaskDetail();
    }
}
