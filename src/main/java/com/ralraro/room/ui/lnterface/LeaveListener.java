/*
 * View and Presenter contract with two requests, getData(s, isRefresh) and putLeave(s). The list
 * onSuccess carries the same String and boolean shape as getData, and the no-argument overload
 * carries no data.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.LeaveBean;

import java.util.List;

public interface LeaveListener {
    interface View {
        void onSuccess(List<LeaveBean> list,String s,boolean isRefresh);

        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData(String s,boolean isRefresh);

        public abstract void putLeave(String s);
    }
}
