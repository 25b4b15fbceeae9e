/*
 * Contract for checking a scanned device id. The Presenter's checkDeviceId takes the id and a user
 * name. The View has separate onFile and onError callbacks, plus onSuccess, which pairs the result
 * with a sign string.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.CheckDeviceBean;

public interface CommonScanListener {

    interface View {

        void onSuccess(CheckDeviceBean result,String sign);

        void onFile(String message);

        void onError(String message);
    }
    abstract  class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void checkDeviceId(String deviceId,String userName);
    }
}
