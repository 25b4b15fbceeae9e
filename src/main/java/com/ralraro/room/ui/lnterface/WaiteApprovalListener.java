/*
 * Paged View and Presenter contract with getData, whose input here is getPage, and putData(i,
 * status), which takes both values directly. The two onSuccess overloads separate a
 * WaiteApprovalBean result from a no-data one.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.WaiteApprovalBean;

public interface WaiteApprovalListener {
    interface View {
        int getPage();

        void onSuccess(WaiteApprovalBean waiteApprovalBean);
        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();

        public abstract void putData(int i,int status);
    }
}
