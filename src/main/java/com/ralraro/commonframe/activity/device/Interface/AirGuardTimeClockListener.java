/*
 * A View and an abstract Presenter with a single request, setTimeClock, which takes no argument
 * and gets its target only from the View's getDevId. The View offers onSuccess, onError and
 * onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AirGuardTimeClockListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        void onSuccess();
        void onError();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View view) {
            super(view);
        }

        /**
         * 同步空气检测器时间
         */
        public abstract void setTimeClock();
    }
}
