/*
 * MVP contract for a paged list of trouble devices. The view supplies a page, a type and a from/to
 * time range for getData, and receives a list of DataBean entries or a failure message.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.TroubleDeviceModel;

import java.util.List;

public interface NewFindListener {
    abstract class Presenter extends BasePresenter<View,BaseModel>{
        public Presenter(View view) {
            super(view);
        }

        public abstract void getData();
    }
    interface View{
        /**
         * Here the page is an int, while FireListListener returns its page as a String.
         */
        int getPage();
        String getType();
        String getFromTime();
        String getToTime();
        void onSuccess(List<TroubleDeviceModel.DataBean> data);
        void onFile(String msg);
    }
}
