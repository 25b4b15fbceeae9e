/*
 * A View and an abstract Presenter for controlling a single device. All six Presenter methods take
 * no arguments, so every command depends on the View's getDeviceId_2 and carries no parameter of
 * its own. The View receives either a CurtainBean or a String through two onSuccess overloads, or
 * a message through onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CurtainBean;

public interface CurtainsListener {
    interface View {
        void onFile(String msg);

        String getDeviceId_2();

        /**
         * The overload is chosen by argument type: a CurtainBean lands here and a String lands
         * below.
         */
        void onSuccess(CurtainBean curtainBean);

        void onSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取窗帘状态
         */
        public abstract void getOpenState();


        /**
         * 发送开或关
         */
        public abstract void getOpenOrClose();



        /**
         * 校准行程
         */
        public abstract void getCorrectRail();

        /**
         * 翻转方向
         */
        public abstract void getTurnRail();

        /**
         * 开盖校准
         */
        public abstract void getStart();


        /**
         *关盖校准
         */
        public abstract void getStop();




    }
}
