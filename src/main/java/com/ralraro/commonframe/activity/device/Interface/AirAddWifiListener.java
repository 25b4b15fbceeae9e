/*
 * A View and an abstract Presenter: getData takes an airCode argument and getChickAir takes none.
 * The View supplies getDeviceId_2 and getTime, and it has two pairs of success and error
 * callbacks, one pair plain and one prefixed onChick.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AirAddWifiListener {
    interface View {
        void onFile(String msg);
        String getDeviceId_2();
        String getTime();

        void onSuccess();
        void onError();
        void onChickSuccess();
        void onChickError();
    }
    abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View view) {
            super(view);
        }
        /**
         * 获取数据
         */
        public abstract void getData(String airCode);
        /**
         *获取现在空气检测装是否设置过联网
         */
        public abstract void getChickAir();
    }
}
