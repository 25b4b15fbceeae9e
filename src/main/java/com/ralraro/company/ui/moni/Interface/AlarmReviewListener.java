/*
 * Pairs an abstract presenter over this View and BaseModel with a View that supplies a page,
 * getDeviceId_2 and a device state as Strings. The View accepts either a BaseListBean wrapping a
 * list of AlarmReviewBean or an info String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.company.bean.AlarmReviewBean;

import java.util.List;

public interface AlarmReviewListener {


    abstract class Presenter extends BasePresenter<AlarmReviewListener.View, BaseModel>{
        /**
         * Here View is this contract's nested interface, not android.view.View, and it is handed
         * to BasePresenter.
         */
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * Takes no arguments; within this contract, the View's getters are its only inputs.
         */
        public abstract void getData();
    }

    interface View{
        //获取页数
        String getPage();
        //获取设备号
        String getDeviceId_2();
        String getDeviceState();
        //成功
        void onSuccess(BaseListBean<List<AlarmReviewBean>> alarmReviewPhoto);
        //错误信息
        void onFile(String info);
    }

}
