/*
 * Contract for a presenter whose View supplies an int page and a String from getGroupCode. The
 * View accepts a list of MessageDetailBean or an info String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.MessageDetailBean;

import java.util.List;

public interface MessageDetailListener {


    abstract class Presenter extends BasePresenter<MessageDetailListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * Takes no arguments; the contract's only inputs are the View's two getters.
         */
        public abstract void getData();
    }

    interface View{
        //成功
        void onSuccess(List<MessageDetailBean> list);
        //获取页数
        int getPage();
        String getGroupCode ();
        //错误信息
        void onFile(String info);
    }

}
