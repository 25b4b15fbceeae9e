/*
 * Contract for a presenter whose View supplies a String page and getDeviceId_2. The View accepts a
 * list of CamareAlarmPhoto or an info String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.CamareAlarmPhoto;

import java.util.List;

public interface CamareAlarmPhotoListener {


    abstract class Presenter extends BasePresenter<CamareAlarmPhotoListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
    }

    /**
     * Unlike AlarmReviewListener, the result list is passed bare rather than wrapped in a
     * BaseListBean.
     */
    interface View{
        //获取页数
        String getPage();
        //获取设备号
        String getDeviceId_2();
        //成功
        void onSuccess(List<CamareAlarmPhoto> alarmReviewPhoto);
        //错误信息
        void onFile(String info);
    }

}
