/*
 * Contract for a presenter whose View supplies getDeviceId_2 and getNotifyId as Strings. The View
 * accepts a QRCodeDeviceDetailBean or an info String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.QRCodeDeviceDetailBean;

public interface DeviceDetailListener {
    abstract class Presenter extends BasePresenter<DeviceDetailListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * Takes no arguments; the two View getters are the only inputs this contract defines.
         */
        public abstract void getData();
    }

    interface View{
        String getDeviceId_2();
        String getNotifyId();
        //成功
        void onSuccess(QRCodeDeviceDetailBean basicBean);

        //错误信息
        void onFile(String info);
    }

}
