/*
 * View and Presenter contract with three requests: getData(s, isRefresh), getShiftMater(date,
 * week) and getCheckStatistics(s). The View has a callback for each result shape: a LeaveBean
 * list, a ShiftMaterBean with its week, or a CheckStatisticsBean list, plus onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.room.bean.CheckStatisticsBean;
import com.ralraro.room.bean.ShiftMaterBean;

import java.util.List;

public interface PersonCalendarListener {
    interface View {
        int getSchedulingId();

        void onSuccess(List<LeaveBean> list, String s, boolean isRefresh);

        /**
         * The week echoes the week argument of getShiftMater.
         */
        void onShiftSuccess(ShiftMaterBean shiftMaterBean, int week);

        /**
         * Receives a List, not one bean as its parameter name suggests.
         */
        void onStatisticsSuccess(List<CheckStatisticsBean> bean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData(String s, boolean isRefresh);

        public abstract void getShiftMater(String date, int week);

        public abstract void getCheckStatistics(String s);


    }
}
