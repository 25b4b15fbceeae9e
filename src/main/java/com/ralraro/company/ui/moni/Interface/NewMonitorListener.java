/*
 * Contract for a presenter with four calls, whose View supplies an int page and getGroupId,
 * getType and getUserId_2 as Strings. The View accepts a DeviceListBean, a MonitorTopCountBean or
 * a list of ExistDevTypeBean, and receives an int position once a default is set.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.MonitorTopCountBean;

import java.util.List;

public interface NewMonitorListener {


    abstract class Presenter extends BasePresenter<NewMonitorListener.View, BaseModel> {
        public Presenter(View baseView) {
            super(baseView);
        }

        public abstract void getDevList();

        public abstract void getTopCount();

        /**
         * Takes groupId as an argument even though the View also exposes getGroupId. Its position
         * argument matches the single int that onSetDefaultSuccess receives.
         */
        public abstract void setDefaultDev(String groupId, int position);

        public abstract void getExistDevType();
    }

    interface View {
        //成功
        void onSuccess(DeviceListBean list);

        //统计
        void onStatisticsSuccess(MonitorTopCountBean any);

        //获取页数
        int getPage();

        //设置默认
        void onSetDefaultSuccess(int position);

        //获取组号
        String getGroupId();

        //获取类型
        String getType();

        String getUserId_2();

        //存在的设备类型
        void onDevTypeSuccess(List<ExistDevTypeBean> existDevType);

        //错误信息
        void onFile(String info);
    }

}
