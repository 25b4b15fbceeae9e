/*
 * View and Presenter contract with five presenter requests: getData, getTimeCard, putData,
 * getWifiData and putDataWifi. The View has six callbacks and one getter, getSchedulingId, which
 * is the only id the contract offers the no-argument requests.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.ClockBean;
import com.ralraro.room.bean.PutCheckSetBean;

import java.util.List;

public interface ClockListener {
    interface View {
        int getSchedulingId();

        void onSuccess(ClockBean clockBean);

        void onSuccess();

        void onBtnSuccess(CheckSetBtnBean checkSetBtnBean);

        /**
         * onWifiSuccess takes the same PutCheckSetBean list type that CheckSetListener's onSuccess
         * delivers.
         */
        void onWifiSuccess(List<PutCheckSetBean> list);

        void onLastSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);

        }

        public abstract void getData();

        public abstract void getTimeCard();

        public abstract void putData(String bean);

        public abstract void getWifiData();

        public abstract void putDataWifi(String json);

    }
}
