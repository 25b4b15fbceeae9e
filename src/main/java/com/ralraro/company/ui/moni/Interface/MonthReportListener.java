/*
 * Contract for a report presenter with a count call and a chart call. The View supplies areaId()
 * as a String and time() as an int, and accepts an InsertCountBean or a list of AlarmCountBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.AlarmCountBean;
import com.ralraro.company.bean.InsertCountBean;

import java.util.List;

public interface MonthReportListener {


    abstract class Presenter extends BasePresenter<MonthReportListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getDataCount();
        public abstract void getDataChart();
    }

    interface View{
        //获取区域id
        String areaId();
        //获取时间
        int time();
        //成功
        void onSuccess(InsertCountBean list);
        //成功
        void onChartSuccess(List<AlarmCountBean> list);
        //错误信息
        void onFile(String info);
    }

}
