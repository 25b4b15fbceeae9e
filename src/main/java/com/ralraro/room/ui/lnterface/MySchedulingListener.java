/*
 * View and Presenter contract with three requests: getData(s, isRefresh), getShiftMater(date,
 * week) and putScheduleRemarks(date). The remark text is not a parameter of putScheduleRemarks, so
 * getRemarks is the View-side input this contract offers for it.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.room.bean.ShiftMaterBean;

import java.util.List;

public interface MySchedulingListener {
    interface View {
        int getSchedulingId();

        /**
         * A second id getter beside getSchedulingId; no request takes an id, so both are inputs
         * the presenter can only read from the View.
         */
        int getWatchkeeperId();

        void onSuccess(List<LeaveBean> list,String s,boolean isRefresh);

        /**
         * Week is the one given to getShiftMater, so the view can tell which weekday the result
         * belongs to.
         */
        void onShiftSuccess(ShiftMaterBean shiftMaterBean, int week);

        void onSaveRemarksSuccess();

        String getRemarks();


        void onFile(String s);

    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData(String s,boolean isRefresh);

        public abstract void getShiftMater(String date, int week);
        public abstract void putScheduleRemarks(String date);
    }
}
