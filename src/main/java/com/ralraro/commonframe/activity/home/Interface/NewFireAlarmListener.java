/*
 * Contract for a device alarm screen. The View supplies a device id and receives run data as a
 * DtuRunDataBean, a silencing confirmation, or a message. The Presenter has two requests:
 * setSilencingData, with a setting string and an effect time, and getAlarmId, with an alarm id.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DtuRunDataBean;

public interface NewFireAlarmListener {

    interface View {

        void onSuccess(DtuRunDataBean bean);


        void onSilencingSuccess();

        void onFile(String message);

        String getDevId();


    }

    abstract class Presenter extends BasePresenter<NewFireAlarmListener.View, BaseModel> {
        public Presenter(NewFireAlarmListener.View view) {
            super(view);
        }


        /**
         * On success the view gets onSilencingSuccess.
         */
        public abstract void setSilencingData(String silenceSet,int effectTime);

        public abstract void getAlarmId(String alarmId);


    }
}
