/*
 * Contract for a chart screen with a main series and a day series. onSuccess and onDaySuccess both
 * declare ParseException, which the presenter methods do not, so code that invokes them must catch
 * it. Unlike TempChartListener, page and page size are ints here.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;

import java.text.ParseException;

public interface WaterChartListener {

    interface View{
        void onFile(String msg);
        void onSuccess(WaterChartBean result) throws ParseException;
        void onDaySuccess(WaterChartDayBean result) throws ParseException;
        String getDeviceId_2();
        String getTime();
        int getPage();
        int getPageSize();
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getData();
        public abstract void getDayData();
    }
}
