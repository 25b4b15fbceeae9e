/*
 * Contract for a presenter with two loading calls. Its View supplies a keyword String from getEdit
 * and an int page, and accepts a PhoneListBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.PhoneListBean;

public interface MailListListener {


    abstract class Presenter extends BasePresenter<MailListListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        public abstract void getDataSelect();
    }

    /**
     * onSuccess is the only data callback for both getData and getDataSelect.
     */
    interface View{
        //成功
        void onSuccess(PhoneListBean list);
        //获取关键字
        String getEdit();
        //获取页数
        int getPage();
        //错误信息
        void onFile(String info);
    }

}
