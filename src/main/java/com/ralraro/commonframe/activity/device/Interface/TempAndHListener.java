/*
 * Contract for a detail screen whose presenter fetches a TempAndHDetailBean, a THDChartBean list
 * and a NowTHDBean through three no-argument methods. The view supplies getDeviceId_2 and a string
 * page value. Each fetch has its own success callback, and all of them share onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.NowTHDBean;
import com.ralraro.commonframe.bean.THDChartBean;
import com.ralraro.commonframe.bean.TempAndHDetailBean;

import java.util.List;

public interface TempAndHListener {

    interface View{
        void onFile(String msg);
        void onSuccess(TempAndHDetailBean result);
        void onChartSuccess(List<THDChartBean> result);
        void onNowSuccess(NowTHDBean result);
        String getDeviceId_2();
        String getPage();
    }
    public abstract class Presenter extends BasePresenter<TempAndHListener.View, BaseModel> {
        public Presenter(TempAndHListener.View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getChart();
        public abstract void getNowTHD();
    }
}
