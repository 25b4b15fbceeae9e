/*
 * Contract for a trouble-site list. getTrouble takes no arguments, and the View answers getPage
 * with a String, unlike the int pages in the other list contracts. The View then receives the list
 * or a message.
 */
package com.ralraro.commonframe.activity.home.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.TroubleSiteBean;

import java.util.List;

public interface HomeListener {

    interface View {

        void onSuccess(List<TroubleSiteBean> result);

        void onFile(String message);

        String getPage();
    }
    abstract  class Presenter extends BasePresenter<View, BaseModel>{
        public Presenter(View view) {
            super(view);
        }


        public abstract void getTrouble();

    }
}
