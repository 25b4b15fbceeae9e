/*
 * MVP contract for an alarm detail screen with two loads, where the view exposes the alarm id.
 * getDeviceDetail is answered by onNewsDetailSuccess with a check record. getRecheckMsg is
 * answered by onRecheckMsgSuccess with a list of recheck messages. Either load can fail through
 * onFile.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.NewCheckBean;
import com.ralraro.commonframe.bean.RecheckMsgModel;

import java.util.List;

public interface NewsDetailListener {
    abstract class Presenter extends BasePresenter<View,BaseModel>{
        public Presenter(View view) {
            super(view);
        }

        public abstract void getDeviceDetail();
        public abstract void getRecheckMsg();
    }

    interface View{
        String getAlarmId();
        void onNewsDetailSuccess(NewCheckBean data);
        void onFile(String msg);
        void onRecheckMsgSuccess(List<RecheckMsgModel.DataBean> data);
    }
}
