package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

/**
 * Presenter and view pair for company registration in an area.
 */
public interface CompanyRegisterListener {

    abstract class Presenter extends BasePresenter<CompanyRegisterListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * The JSON body is passed as an argument; the View has no getters.
         */
        public abstract void getData(String json);
    }

    interface View{
        //成功
        void onSuccess(String info);
        //错误信息
        void onFile(String info);
    }

}
