/*
 * A View and an abstract Presenter with one request, getData, which takes no arguments and can
 * identify its target only through the View's getDevId. The View receives a DeviceDetailBean or a
 * message.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceDetailBean;

public interface HydrantDetailListener {
    interface View {
        String getDevId();

        void onFile(String msg);

        void onSuccess(DeviceDetailBean detailBean);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取消防栓详情
         */
        public abstract void getData();
    }
}
