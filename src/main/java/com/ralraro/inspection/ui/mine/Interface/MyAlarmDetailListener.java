/*
 * Contract for loading the detail of one alarm. getData takes the record ID from the view's
 * getRecordId. The result arrives as a MyAlarmDetailBean through onSuccess, or as a message
 * through onFile.
 */
package com.ralraro.inspection.ui.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.MyAlarmDetailBean;

/**
 * 火警详情基接口
 */

public interface MyAlarmDetailListener {
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        //请求数据
        public abstract void getData();
    }

    interface View {
        //请求成功
        void onSuccess(MyAlarmDetailBean myAlarmDetailBean);

        //请求失败
        void onFile(String result);

        /**
         * 警情ID
         */
        int getRecordId();


    }

}
