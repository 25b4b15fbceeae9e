/*
 * Contract for a detail screen with a chart, a single detail record and a detail list. It reuses
 * SmartElectricChartBean for chart data and has the same string getters as
 * SmartElectricDetailListener, but it has no command methods. onDetailListSuccess takes a List of
 * SpdDetailBean rather than a wrapper bean.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SpdDetailBean;

import java.util.List;

public interface SpdDetailListener {

    interface View{
        void onFile(String msg);
        void onChartSuccess(SmartElectricChartBean result);
        void onDetailListSuccess(List<SpdDetailBean> result);
        void onDetailSuccess(SpdDetailBean result);
        void onSuccess();
        String getDevId();
        String getId();
        String getInputtime();
        String getTime();
        String dateType();
        String getPage();
        String getPageLog();

    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getChartData();
        public abstract void getDetailData();
        public abstract void getDetailDataList();
    }
}
