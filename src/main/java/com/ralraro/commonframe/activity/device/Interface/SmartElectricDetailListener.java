/*
 * Contract for a smart electrical device detail screen. It covers chart, detail and list data and
 * state, plus commands named pass, trip, relay type, mute, reset and remote silence. The view's
 * getters for device id, record id, input time, time, date type and two page values all return
 * strings. Each command except getRemoteSilence has a success callback of the same name in this
 * view.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartElectricDetailBean;
import com.ralraro.commonframe.bean.SmartElectricListBean;
import com.ralraro.commonframe.bean.SmartStateBean;

public interface SmartElectricDetailListener {

    interface View{
        void onFile(String msg);
        void onChartSuccess(SmartElectricChartBean result);
        void onDetailListSuccess(SmartElectricListBean result);
        void onDetailSuccess(SmartElectricDetailBean result);
        void onSuccess();
        /**
         * The two-argument overload carries change and time, matching the three-argument getPass.
         */
        void onPassSuccess(String result);
        void onPassSuccess(String change,String time);
        void onTripSuccess(String result);
        void onRelayTypeSuccess(String result);
        void onMuteSuccess(String result);
        void onResetSuccess(String result);
        void onStateSuccess(SmartStateBean bean);
        String getDevId();
        String getId();
        String getInputtime();
        String getTime();
        String dateType();
        /**
         * Both page values are strings here, whereas NewDeviceListener and RunningRecordListener
         * return int pages.
         */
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
        /**
         * The two getPass overloads differ only by an extra state argument placed between value
         * and mac.
         */
        public abstract void getPass(String value,String mac);
        public abstract void getPass(String value,String state,String mac);
        /**
         * getTrip and getRemoteSilence share the (value, state) shape, but unlike getPass they
         * take no mac.
         */
        public abstract void getTrip(String value,String state);
        public abstract void getRelayType(String type);
        public abstract void getMute();
        public abstract void getReset();
        public abstract void getState();
        public abstract void getRemoteSilence(String value, String state);
    }
}
