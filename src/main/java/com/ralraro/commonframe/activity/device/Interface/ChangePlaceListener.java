/*
 * A View and an abstract Presenter for listing places and applying a change. getData and
 * getChangePlace take no arguments. The View supplies a page, ids and the place id through its
 * getters, all of them Strings.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.PalceListBean;

public interface ChangePlaceListener {
    interface View {
        String getPage();

        String getId();

        String getUserId_2();

        String getPlaceId();

        void onFile(String msg);

        /**
         * Two onSuccess overloads, chosen by argument: none here, or a PalceListBean below.
         */
        void onSuccess();

        void onSuccess(PalceListBean palceListBean);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getData();

        /**
         * 修改区域
         */
        public abstract void getChangePlace();



    }
}
