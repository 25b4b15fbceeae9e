/*
 * Contract for declaring a hidden danger, following the same pattern as the fire alarm contract.
 * putHidden takes picture and video ID strings. The view supplies the mobile number, region,
 * coordinates, location and description, and gets the result through onSuccess or onFile.
 */
package com.ralraro.inspection.ui.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

/**
 * 不安全隐患基接口
 */

public interface HiddenDangerListener {
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        //隐患申报数据
        public abstract void putHidden(String picIds, String videoIds);
    }

    /**
     * Unlike the fire alarm view, it has no user name and only one coordinate pair and one
     * location.
     */
    interface View {
        //提交成功
        void onSuccess(String result);

        //提交失败
        void onFile(String result);

        //用户手机号
        String getMobile();


        //地区编号
        String getRegionCode();

        //地区名字
        String getRegionName();

        //纬度
        String getLatitude();

        //经度
        String getLongitude();

        //位置
        String getLocation();


        /**
         * 提交内容
         */
        String getAlarmDesc();

    }

}
