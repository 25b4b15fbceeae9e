/*
 * Contract for a smart electrical settings screen. The presenter loads a SmartSetListBean list,
 * requests a code for a value and submits a data string. The view supplies getDeviceId_2 and has a
 * separate callback for each of these results.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SmartSetListBean;

import java.util.List;

public interface SmartElectricDetailSetListener {

    interface View{
        void onFile(String msg);
        void onSuccess(String result);
        void onListSuccess(List<SmartSetListBean> result);
        void onCodeSuccess(String result);
        String getDeviceId_2();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void putData(String data);
        public abstract void getCode(String value);
    }
}
