/*
 * Contract for a device list screen that spans many device categories, each with a no-argument
 * fetch and a delete taking an id and a list position. The view provides getSiteid, getPage and
 * getPagePlace as inputs. It receives results through onSuccess (a ProductBean list),
 * onDeviceSuccess, onPalcaSuccess and onDeleteSuccess. The pos argument of each delete method has
 * the same int type as the parameter of onDeleteSuccess.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.PalceListBean;
import com.ralraro.commonframe.bean.ProductBean;

import java.util.List;

public interface NewDeviceListener {

    interface View{
        void onFile(String msg);
        void onSuccess(List<ProductBean> result);

        void onDeviceSuccess(DeviceListBean bean);
        String getSiteid();
        /**
         * getPage and getPagePlace are two separate page values, so they must stay distinct when
         * paging logic changes.
         */
        int getPage();
        void onDeleteSuccess(int pos);
        void onPalcaSuccess(PalceListBean result);
        int getPagePlace();
    }
    public abstract class Presenter extends BasePresenter<NewDeviceListener.View, BaseModel> {
        public Presenter(NewDeviceListener.View mView) {
            super(mView);
        }
        /**
         * Twelve no-argument fetch methods follow, ten of them per device kind plus getDeviceType
         * and getPlace; none of them takes an argument.
         */
        public abstract void getCombustible();
        public abstract void getWater();
        public abstract void getTemperature();
        public abstract void getSmartElectric();
        public abstract void getTransmission();
        public abstract void getElectric();
        public abstract void getCurtain();
        public abstract void getAirGuide();
        public abstract void getCamera();
        public abstract void getDeviceType();
        public abstract void getDevice();
        public abstract void getPlace();

        /**
         * All ten delete methods below share the signature (String id, int pos), so a caller can
         * pass the list position of the row being removed.
         */
        public abstract void getDeviceDelete(String id,int pos);
        public abstract void getAirDelete(String id,int pos);
        public abstract void getCurtainDelete(String id,int pos);
        public abstract void getElectricDelete(String id,int pos);
        public abstract void getTransmissionDelete(String id,int pos);
        public abstract void getTemperatureDelete(String id,int pos);
        public abstract void getWaterDelete(String id,int pos);
        public abstract void getSmartElectricDelete(String id,int pos);
        public abstract void getCombustibleDelete(String id,int pos);
        public abstract void getCameraDelete(String id,int pos);
    }
}
