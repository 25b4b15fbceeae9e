/*
 * Sets out the contract for a review-detail screen. The View supplies a device id through
 * getDeviceId_2, a site id, a recheck id and a page number. It has three onSuccess overloads, for
 * DevDetailBean, InspectionInfoBean and ReviewDetailBean, plus onAlarmSuccess for alarm lists and
 * onFile for messages. Which overload runs depends on the static type of the bean passed. The
 * Presenter declares getDevDetail, getInspData taking an id, getAlarmData and getData.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.DevDetailBean;
import com.ralraro.company.bean.AlarmReviewBean;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.bean.ReviewDetailBean;

import java.util.List;

public interface ReviewDetailListener {
    interface View {

        void onSuccess(DevDetailBean devDetailBean);

        void onFile(String msg);

        String getDeviceId_2();

        String getSiteId();

        void onSuccess(InspectionInfoBean inspectionInfoBean);

        void onSuccess(ReviewDetailBean reviewDetailBean);

        void onAlarmSuccess(List<AlarmReviewBean> data);

        String getRecheckId();

        int getPage();

    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getDevDetail();

        public abstract void getInspData(String id);

        public abstract void getAlarmData();

        public abstract void getData();
    }
}
