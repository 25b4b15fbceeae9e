/*
 * View and Presenter contract with five requests. getData, getAddPeople, getAddScheduling and
 * getOrdinaryData take nothing, so getPage, getUserId_2 and getEdit are the View inputs offered to
 * them. getSchedulingData alone takes an id directly.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.PhoneListBean;

public interface PhoneListListener {
    interface View {
        int getPage();

        String getUserId_2();

        String getEdit();

        void onSuccess(PhoneListBean listBean);

        void onFile(String s);

        void onAddSuccess();

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();

        public abstract void getAddPeople();

        public abstract void getAddScheduling();

        public abstract void getSchedulingData(int schedulingId);

        public abstract void getOrdinaryData();


    }
}
