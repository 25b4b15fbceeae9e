/*
 * MVP contract for the alarm check screen. The view exposes an alarm id and a recheck type for the
 * presenter's getData and reCheckTrouble. It receives the loaded check record, a recheck
 * confirmation message or a failure message.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.NewCheckBean;

public interface CheckListener {
    abstract class Presenter extends BasePresenter<View,BaseModel>{
        public Presenter(View view) {
            super(view);
        }
        public abstract void getData();
        public abstract void reCheckTrouble();
    }

    interface View{
        String getAlarmId();
        String getRecheckType();
        void onSuccess(NewCheckBean data);
        void onFile(String msg);
        void onRecheckSuccess(String msg);
    }
}
