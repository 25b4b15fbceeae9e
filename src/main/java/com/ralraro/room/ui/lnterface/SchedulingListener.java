/*
 * View and Presenter contract for a scheduling screen with eight presenter requests, five of them
 * keyed by a date String. Each result type has its own View callback: onTopSuccess,
 * onStatisticsSuccess, onLeftSuccess, onRemakeSuccess and onPeopleSuccess, plus no-data replies
 * and onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SchedulingRemakeBean;
import com.ralraro.commonframe.bean.SchedulingTopBean;
import com.ralraro.room.bean.DutyStatisticsBean;
import com.ralraro.room.bean.LeftRoomBean;
import com.ralraro.room.bean.SchedulingPeopleBean;

import java.util.List;

public interface SchedulingListener {
    interface View {
        String date();

        void onSuccess();
        void onDefaultSuccess();

        void onTopSuccess(List<SchedulingTopBean> list);

        void onRemakeSuccess(SchedulingRemakeBean remarks);

        void onStatisticsSuccess(List<DutyStatisticsBean> list);

        void onLeftSuccess(List<LeftRoomBean> list);

        int getSchedulingId();

        void onPeopleSuccess(SchedulingPeopleBean schedulingPeopleBean);

        /**
         * Returns Integer rather than int, unlike getSchedulingId, so it can be null; code that
         * unboxes it must handle that case.
         */
        Integer getWatchkeeperId();

        void onAddPeopleSuccess();

        String getRemarks();

        void onSaveRemarksSuccess();

        int getPage();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void topScheduleDetail(String date);

        public abstract void getStatistics(String date);

        public abstract void getLeftRoom();

        public abstract void setDefaultRoom();

        public abstract void getScheduleRemarks(String date);

        public abstract void putScheduleRemarks(String date);

        public abstract void getSchedulingPeople(String date);

        /**
         * setSchedulingPeople takes the nested member type from SchedulingPeopleBean, the same
         * bean that onPeopleSuccess delivers, so members from that result can be passed back
         * directly.
         */
        public abstract void setSchedulingPeople(List<SchedulingPeopleBean.ShiftListBean.MemberListBean> memberListBeans);

    }
}
