/*
 * The presenter has one no-argument getData, and the view has no input getters, so this contract
 * passes no parameters to the fetch. The result arrives as a WeekBean list through onSuccess or as
 * a message through onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.WeekBean;

import java.util.List;

public interface WeakSelectListener {

    interface View{
        void onFile(String msg);
        void onSuccess(List<WeekBean> result);
    }
    public abstract class Presenter extends BasePresenter<WeakSelectListener.View, BaseModel> {
        public Presenter(WeakSelectListener.View mView) {
            super(mView);
        }
        public abstract void getData();
    }
}
