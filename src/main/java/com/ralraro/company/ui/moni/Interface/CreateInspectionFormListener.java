/*
 * Contract for an inspection-form presenter with two calls. getData has deviceId() as the View's
 * only input, while putData receives its JSON body as an argument.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.DeviceDetailBean;

public interface CreateInspectionFormListener {

    abstract class Presenter extends BasePresenter<CreateInspectionFormListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        public abstract void putData(String json);
    }

    /**
     * The two success callbacks differ in payload: one takes a DeviceDetailBean, the other a plain
     * String.
     */
    interface View{
        String deviceId();
        //成功
        void onSuccess(DeviceDetailBean notifyIds);
        //成功
        void onAddSuccess(String notifyIds);
        //错误信息
        void onFile(String info);
    }

}
