/*
 * A View and an abstract Presenter for creating or editing one time entry. The View exposes
 * getters for the device id, the name, the speed type as an int, the weeks, and the start and end
 * times. The Presenter's four methods take no arguments, so a subclass reads every value it needs
 * from those getters. Add, update and delete each have their own success callback on the View.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AirGuardNewTimeListener {
    interface View {
        void onFile(String msg);

        String getDevId();

        String getName();

        int getSpeedType();

        String getWeeks();

        String getStartTime();

        String getEndTime();

        void onAddTimeSuccess();

        void onUpdateTimeSuccess();

        void onDeleteSuccess();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 添加时间
         */
        public abstract void addTime();

        /**
         * 删除时间
         */
        public abstract void delRunTime();

        /**
         * 更新时间
         */
        public abstract void updateTime();

        /**
         * 打开关闭时间
         */
        public abstract void openCloseRunTime();
    }
}
