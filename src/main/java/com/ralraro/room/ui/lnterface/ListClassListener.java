/*
 * Same paged shape as the other list contracts: getData takes nothing, getPage is the page source
 * offered, and onSuccess receives a single ListClassBean rather than a list.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.ListClassBean;

public interface ListClassListener {
    interface View {
        int getPage();

        void onSuccess(ListClassBean listClassBean);

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}
