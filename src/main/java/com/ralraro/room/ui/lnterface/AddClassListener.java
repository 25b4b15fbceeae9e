/*
 * Defines the View and Presenter contract for one screen: getData(shifts) and putAdd(bean) are the
 * requests, and the View answers through its onSuccess overloads or onFile.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.DefaultClassBean;
import com.ralraro.room.bean.PutAddClassBean;

import java.util.List;

public interface AddClassListener {
    interface View {
        int getPage();

        /**
         * Overloaded with the no-argument onSuccess below, so a caller picks the overload by
         * passing a list of DefaultClassBean or nothing.
         */
        void onSuccess(List<DefaultClassBean> defaultClassBeans);

        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData(int shifts);

        public abstract void putAdd(PutAddClassBean bean);
    }
}
