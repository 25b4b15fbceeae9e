/*
 * Contract for a presenter with getData and getOffData, whose View supplies page, area id and
 * group id as Strings. The View accepts a list of MonitorDetailListBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.MonitorDetailListBean;

import java.util.List;

public interface MonitorDetailListener {


    abstract class Presenter extends BasePresenter<MonitorDetailListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        /**
         * The View has no separate callback for this call, so it shares onSuccess with getData.
         */
        public abstract void getOffData();
    }

    interface View{
        //成功
        void onSuccess(List<MonitorDetailListBean> list);
        //获取页数
        String getPage();
        String getAreaId();
        String getGroupId();
        //错误信息
        void onFile(String info);
    }

}
