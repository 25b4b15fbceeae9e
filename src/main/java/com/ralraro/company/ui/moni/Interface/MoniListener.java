/*
 * Contract with two presenter calls, getTroubleList and getTroubleType, and a View offering an int
 * page. The View has two callbacks: one takes a list of TroubleTypeBean.DataBean, the other a
 * single TroubleListBean.DataBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.TroubleListBean;
import com.ralraro.company.bean.TroubleTypeBean;

import java.util.List;

public interface MoniListener {


    abstract class Presenter extends BasePresenter<MoniListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getTroubleList();
        public abstract void getTroubleType();
    }

    /**
     * The two success callbacks carry different payloads and share one onFile.
     */
    interface View{
        //成功
        void onTroubleTypeSuccess(List<TroubleTypeBean.DataBean> list);
        //获取页数
        int getPage();
        //成功
        void onTroubleListSuccess(TroubleListBean.DataBean list);
        //错误信息
        void onFile(String info);
    }

}
