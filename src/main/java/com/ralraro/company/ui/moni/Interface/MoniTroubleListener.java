/*
 * Contract for a presenter whose View supplies an int page and a String trouble type. The View
 * accepts a single TroubleListBean.DataBean, the same type that MoniListener's trouble-list
 * callback takes.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.TroubleListBean;

public interface MoniTroubleListener {


    abstract class Presenter extends BasePresenter<MoniTroubleListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getDevTroubleListByType();
    }

    interface View{
        //获取页数
        int getPage();
        String getTroubleType();
        //成功
        void onDevTroubleListSuccess(TroubleListBean.DataBean list);
        //错误信息
        void onFile(String info);
    }

}
