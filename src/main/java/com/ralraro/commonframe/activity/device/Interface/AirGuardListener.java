/*
 * A View and an abstract Presenter for a device screen. setIsOpen takes the isAuto value as a
 * String. setBuzzer and getData take nothing, so they can get their target only from the View's
 * getDevId.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AirSearchStateBean;

public interface AirGuardListener {
    interface View {
        void onFile(String msg);

        String getDevId();

        /**
         * Three onSuccess overloads, chosen at compile time by argument: a String here, none
         * below, or an AirSearchStateBean.
         */
        void onSuccess(String data);

        void onSuccess();

        void onSuccess(AirSearchStateBean data);

        void onBuzzerError();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 打开关闭空气检测器的智能风速
         */
        public abstract void setIsOpen(String isAuto);

        /**
         * 关闭报警声
         */
        public abstract void setBuzzer();

        /**
         * 获取数据
         */
        public abstract void getData();
    }
}
