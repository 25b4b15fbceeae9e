/*
 * A View and an abstract Presenter for a paged history list. The no-argument getData can rely only
 * on the View's getDeviceId_2 and getPage, and the page is a String. The View receives a list of
 * GetDeviceHisDetailBean.DataListBean.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.GetDeviceHisDetailBean;

import java.util.List;

public interface CuControllerDataListener {
    interface View {
        void onFile(String msg);
        String getDeviceId_2();
        String getPage();
        void onSuccess(List<GetDeviceHisDetailBean.DataListBean> list);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getData();


    }
}
