/*
 * Contract for a detail screen that loads a DeviceDetailBean, an inspect result string and a
 * PartCountBean list through three no-argument presenter methods. The view supplies getDevId and a
 * string page value, and each fetch has its own callback.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.PartCountBean;

import java.util.List;

public interface TransmissionDetailListener {

    interface View{
        void onFile(String msg);
        void onSuccess(DeviceDetailBean result);
        void onInspectSuccess(String result);
        void onPartSuccess(List<PartCountBean> result);
        String getDevId();
        String getPage();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getInspect();
        public abstract void getPartCount();
    }
}
