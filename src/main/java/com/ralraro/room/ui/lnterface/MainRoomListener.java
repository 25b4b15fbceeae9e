/*
 * The simplest contract here: the View has no getters, so getData runs without caller-supplied
 * input and reports a list of MainRoomBean through onSuccess or a String through onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.MainRoomBean;

import java.util.List;

public interface MainRoomListener {
    interface View {
        void onSuccess(List<MainRoomBean> list);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
