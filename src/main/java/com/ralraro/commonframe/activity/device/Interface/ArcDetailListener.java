/*
 * A View and an abstract Presenter for a detail screen fed by several separate requests. The View
 * has one callback for each bean type: ArcDetailBean, SmartStateBean, SmartElectricChartBean, and
 * a list of ArcDataChangeBean. It also has string callbacks named for mute, reset, pass, trip and
 * relay type. Most Presenter requests take no arguments, so they depend on the View's getters for
 * the device id, the input time, the pages, the date type and the time.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.ArcDataChangeBean;
import com.ralraro.commonframe.bean.ArcDetailBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartStateBean;

import java.util.List;

public interface ArcDetailListener {
    interface View {
        /**
         * These getters are the inputs that the no-argument Presenter requests can draw on. Every
         * one returns a String, including the two page values and the date type.
         */
        String getDevId();
        String getInputtime();
        String getPage();
        String getPageLog();
        String dateType();
        String getTime();
        void onFile(String msg);
        void onDetailSuccess(ArcDetailBean detailBean);
        void onStateSuccess(SmartStateBean stateBean);
        void onChartSuccess(SmartElectricChartBean chartBean);
        void onMuteSuccess(String data);
        void onResetSuccess(String data);
        /**
         * The only result callback here that carries no data.
         */
        void onSuccess();
        /**
         * Overloaded with onPassSuccess(String, String) below. The two-argument form returns the
         * change and time values along with the result.
         */
        void onPassSuccess(String data);
        void onTripSuccess(String data);
        void onRelayTypeSuccess(String data);

        /**
         * Receives the whole list of changes in one call, not one bean per call.
         */
        void onDetailListSuccess(List<ArcDataChangeBean> data);

        /**
         * Carries back the change and time passed to getPass.
         */
        void onPassSuccess(String change, String time);
    }

    /**
     * Abstract, so a concrete subclass must implement every request. getPass is overloaded: the
     * three-argument form adds a linkage string to contactor and status. getPass, getTrip and
     * getRemoteSilence all take the same contactor and status pair of strings.
     */
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        /**
         * Passes the View straight to BasePresenter, which is typed with BaseModel as its model.
         */
        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取安科瑞详情
         */
        public abstract void getDetailData();
        /**
         * 获取安科瑞隔离开关状态及信号强度
         */
        public abstract void getState();
        /**
         * 获取安科瑞实时变化数据
         */
        public abstract void getDetailDataList();
        /**
         * 获取安科瑞图表数据
         */
        public abstract void getChartData();
        /**
         * 获取安科瑞消音数据
         */
        public abstract void getMute();
        /**
         * 远程消音（无源6A接触器）
         */
        public abstract void getRemoteSilence(String contactor,String status);
        /**
         * 获取安科瑞复位数据
         */
        public abstract void getReset();
        /**
         * 获取安科瑞设置过欠压以及3 级过载开关量
         */
        public abstract void getPass(String contactor,String status);
        /**
         * 获取安科瑞设置过欠压以及3 级过载数据
         */
        public abstract void getPass(String contactor,String status,String linkage);
        /**
         * 进入安科瑞设置跳闸数据
         */
        public abstract void getTrip(String contactor,String status);

        /**
         * 获取安科瑞继电器类型
         */
        public abstract void getRelayType(String type);
    }
}
