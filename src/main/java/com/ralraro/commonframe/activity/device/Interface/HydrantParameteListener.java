/*
 * A View and an abstract Presenter for reading and writing a device's parameters. The View exposes
 * typed getters: doubles for the thresholds, the rate and the interval, and ints for the report
 * count and the three angles. The Presenter's write methods take only a code and a phone string.
 * The View's onCodeSuccess receives a code string, and a ParameteBean or a String arrives through
 * two onSuccess overloads.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ParameteBean;

public interface HydrantParameteListener {
    interface View {
        void onFile(String msg);
        /**
         * Returns the device id. It is named without a get prefix, like the other getters here.
         */
        String deviceId();
        /**
         * 设备类型
         */
        String deviceType();
        /**
         * 水压阈值上限 kPa为单位
         */
        double alarmThrdHigh();
        /**
         * 水压阈值下限 kPa为单位
         */
        double alarmThrdLow();
        /**
         * 水压变化率 kPa/s为单位
         */
        double alarmVaration();
        /**
         * 上报间隔
         */
        double timeInterval();
        /**
         * 每次上报数量
         */
        int reportedCount();

        /**
         *x 角度偏差
         */
        int angleX();

        /**
         *y 角度偏差
         */
        int angleY();

        /**
         *z 角度偏差
         */
        int angleZ();

        /**
         * Overloads chosen by argument type: a String lands here and a ParameteBean lands below.
         */
        void onSuccess(String data);
        void onSuccess(ParameteBean data);

        void onCodeSuccess(String code);
    }
    /**
     * putData and putAngleData share the same code and phone signature. The parameter values they
     * send can therefore come only from the View's getters, and which getters are read depends on
     * the method called.
     */
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取配网验证码
         */
        public abstract void getCode(String phone);

        /**
         * 设置历史数据
         */
        public abstract void putData(String code,String phone);

        /**
         *  设置角度数据
         * @param code
         * @param phone
         */


        public abstract void putAngleData(String code,String phone);
        /**
         * 获取配置
         */
        public abstract void getConfig();

    }
}
