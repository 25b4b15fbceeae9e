/*
 * Contract for submitting a fire alarm. putFire takes picture and video ID strings, in the same
 * String form that BasePutFileListener.View.onSuccess delivers them. The view supplies the user,
 * region, coordinate, location and description values, and it receives the outcome through
 * onSuccess or onFile.
 */
package com.ralraro.inspection.ui.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

/**
 * 报警基接口
 */

public interface FireAlarmListener {
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        //上传报警数据
        public abstract void putFire(String picIds, String videoIds);
    }

    /**
     * Exposes two coordinate pairs and two locations, one set for the user and one for the
     * incident, each with its own getter.
     */
    interface View {
        //提交成功
        void onSuccess(String result);

        //提交失败
        void onFile(String result);

        //用户手机号
        String getMobile();

        //用户名字
        String getUserName();

        //地区编号
        String getRegionCode();

        //地区名字
        String getRegionName();

        //纬度
        String getLatitude();

        //经度
        String getLongitude();

        //报警位置纬度
        String getIncidentLatitude();

        //报警位置经度
        String getIncidentLongitude();

        //位置
        String getLocation();

        //报警位置
        String getIncidentLocation();


        /**
         * 提交内容
         */
        String getAlarmDesc();

    }

}
