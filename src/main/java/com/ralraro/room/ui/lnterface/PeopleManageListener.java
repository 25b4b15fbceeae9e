/*
 * View and Presenter contract with getData and delPeople, neither taking arguments. getPage and
 * getUserId_2 are the inputs the View offers, and onDeleteSuccess is a reply separate from
 * onSuccess.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.PeopleManageListBean;

public interface PeopleManageListener {
    interface View {
        int getPage();

        String getUserId_2();

        void onSuccess(PeopleManageListBean peopleManageListBean);

        void onDeleteSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();

        public abstract void delPeople();
    }
}
