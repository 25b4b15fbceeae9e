/*
 * Contract for a presenter whose View has no getters and accepts a list of MessageTypeBean or an
 * info String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.MessageTypeBean;

import java.util.List;

public interface MessageListener {


    abstract class Presenter extends BasePresenter<MessageListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * Neither this method nor the View provides any value, so nothing in this contract
         * parameterises the request.
         */
        public abstract void getData();
    }

    interface View{
        //成功
        void onSuccess(List<MessageTypeBean> list);
        //错误信息
        void onFile(String info);
    }

}
