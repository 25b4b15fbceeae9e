/*
 * Defines the contract for adding a point. The View supplies each point field through a String
 * getter and gets back a result string through onSuccess or a message through onFile. The
 * Presenter's only request, addPoint, takes no arguments, so the View's getters are the only
 * inputs this contract offers.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface AddPointListener {

    interface View {
        void onSuccess(String bean);

        void onFile(String msg);

        String getItemId();

        String getRemark();

        String getGroupId();

        String getDeviceId_2();

        String getPtName();

        String getPtLng();

        String getPtLat();

        String getPtAddr();

        String getRegionName();

        String getRegionCode();

        String getLocation();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(AddPointListener.View view) {
            super(view);
        }

        public abstract void addPoint();
    }
}
