/*
 * View and Presenter contract with four requests: getData, putData, getTimeCard and putTimeCard.
 * Only putData takes an argument, so getSchedulingId and getIsPunchin are the View-side inputs
 * this contract offers the others.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.PutCheckSetBean;

import java.util.List;

public interface CheckSetListener {
    interface View {
        int getSchedulingId();

        String getIsPunchin();

        void onSuccess(List<PutCheckSetBean> list);

        /**
         * onBtnSuccess and onTimeCardSuccess are callbacks separate from the onSuccess overloads,
         * so the View can react to each result kind on its own.
         */
        void onBtnSuccess(CheckSetBtnBean checkSetBtnBean);

        void onTimeCardSuccess();

        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();

        public abstract void putData(String bean);

        public abstract void getTimeCard();

        public abstract void putTimeCard();
    }
}
