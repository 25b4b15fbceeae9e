/*
 * A View and an abstract Presenter where the View supplies getDeviceId_2 to two no-argument
 * requests. It receives results either as a String or as an android.graphics.Bitmap through two
 * onSuccess overloads, which are chosen by argument type.
 */
package com.ralraro.commonframe.activity.device.Interface;

import android.graphics.Bitmap;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface FullPlayListener {
    interface View {
        void onFile(String msg);
        String getDeviceId_2();
        void onSuccess(String data);
        void onSuccess(Bitmap data);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View view) {
            super(view);
        }
        /**
         * 获取数据
         */
        public abstract void getData();

        /**
         * 获取处理图片地址
         */
        public abstract void getCutData();

    }
}
