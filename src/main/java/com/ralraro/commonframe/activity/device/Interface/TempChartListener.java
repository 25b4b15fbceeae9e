/*
 * Contract for a chart screen with current chart data and paged history. The view supplies device
 * id, time, page and page size, all as strings. Because onSuccess declares the checked
 * ParseException and getData does not, any presenter code that calls it must catch that exception.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.TempHistoryBean;
import com.ralraro.commonframe.bean.WaterChartBean;

import java.text.ParseException;

public interface TempChartListener {

    interface View{
        void onFile(String msg);
        void onSuccess(WaterChartBean result) throws ParseException;
        void onHistorySuccess(TempHistoryBean result);
        String getDeviceId_2();
        String getTime();
        String getPage();
        String getPageSize();
    }
    public abstract class Presenter extends BasePresenter<TempChartListener.View, BaseModel> {
        public Presenter(TempChartListener.View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getHistoryData();
    }
}
