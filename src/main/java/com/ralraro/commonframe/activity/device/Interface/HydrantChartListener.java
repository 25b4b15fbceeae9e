/*
 * A View and an abstract Presenter for chart data. The two no-argument requests can draw on the
 * View's getDeviceId, getTime, getPage and getPageSize; the page and the page size are ints. The
 * View takes a WaterChartBean and a WaterChartDayBean through separate callbacks.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;

import java.text.ParseException;

public interface HydrantChartListener {
    interface View {
        String getDeviceId();
        int getPageSize();
        String getTime();

        int getPage();

        void onFile(String msg);
        /**
         * Both data callbacks declare java.text.ParseException, a checked exception, so any caller
         * must catch or declare it.
         */
        void onSuccess(WaterChartBean data) throws ParseException;
        void onDaySuccess(WaterChartDayBean data) throws ParseException;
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
         * 获取天历史数据
         */
        public abstract void getDayData();
    }
}
