/*
 * Contract for submitting a device trouble report. The attachment ids arrive as method arguments,
 * while getDeviceId_2, getProType, getExplain and getDeviceState supply the rest as Strings.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface BatchNewSubmitListener {


    abstract class Presenter extends BasePresenter<BatchNewSubmitListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * The picture, video and audio attachment ids each come as one comma-joined String.
         */
        public abstract void processDeviceTrouble(String picIds, String mvIds, String auIds);
    }

    /**
     * Its onSuccess receives a plain String, not a bean.
     */
    interface View{

        String getDeviceId_2();
        String getProType();
        String getExplain();
        String getDeviceState();
        //成功
        void onSuccess(String basicBean);
        //错误信息
        void onFile(String info);
    }

}
