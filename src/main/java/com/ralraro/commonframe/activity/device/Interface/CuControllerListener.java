/*
 * A View and an abstract Presenter for a controller screen. The View supplies only getDeviceId_2
 * and receives a CuDeviceDetailBean, a list of ButtonListBean and a send result string through
 * three separate callbacks. Among the Presenter methods, only getSetTrip takes arguments, an int
 * position and a status string; the rest depend on the View for input.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ButtonListBean;
import com.ralraro.commonframe.bean.CuDeviceDetailBean;

import java.util.List;

public interface CuControllerListener {
    interface View {
        void onFile(String msg);

        String getDeviceId_2();

        void onSuccess(CuDeviceDetailBean detailBean);

        void onButtonSuccess(List<ButtonListBean> list);

        /**
         * Receives a String result, unlike the two typed callbacks above.
         */
        void onSendSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取详情数据
         */
        public abstract void getDeviceDetail();

        /**
         * 初始化获取按鈕状态
         */
        public abstract void getButtonList();

        /**
         * 设置重连自检
         */
        public abstract void getSetTrip(int position,String status);

        /**
         * 发送复位命令
         */
        public abstract void getSendReset();

        /**
         * 发送自检命令
         */
        public abstract void getSendSelfCheck();

    }
}
