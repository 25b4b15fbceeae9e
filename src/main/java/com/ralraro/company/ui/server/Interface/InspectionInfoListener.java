/*
 * Defines the contract between an inspection-info screen and its presenter. The View supplies the
 * task id and receives the loaded InspectionInfoBean, onFile messages, a location result and an
 * update result. The Presenter declares getData, getIsClock with longitude and latitude strings,
 * and putUpdateData with a JSON string.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.InspectionInfoBean;

public interface InspectionInfoListener {
    interface View {
        String taskId();

        void onSuccess(InspectionInfoBean inspectionInfoBean);

        void onFile(String msg);

        void onLocationSuccess(String s);

        void onUpdateSuccess(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getData();
        public abstract void getIsClock(String longitude,String latitude);
        public abstract void putUpdateData(String json);
    }
}
