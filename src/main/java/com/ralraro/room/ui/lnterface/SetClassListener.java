/*
 * View and Presenter contract whose no-argument getData has getSchedulingId as the only View input
 * offered. Its result arrives as a list of SetClassBean through onSuccess or as a String through
 * onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.SetClassBean;

import java.util.List;

public interface SetClassListener {
    interface View {
        int getSchedulingId();

        void onSuccess(List<SetClassBean> setClassBeans);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
