/*
 * Contract for a presenter with two user-list calls, whose View supplies an area id, a keyword
 * from getEdit and an int page. The View accepts a PhoneListBean, the same type that
 * MailListListener's View receives.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.room.bean.PhoneListBean;

public interface PeopleListener {


    abstract class Presenter extends BasePresenter<PeopleListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getMyUserData();
        public abstract void getAreaUserData();
    }

    interface View{
        //成功
        void onSuccess(PhoneListBean list);
        //获取区域id
        String getAreaId();
        //获取关键字
        String getEdit();
        //获取页数
        int getPage();
        //错误信息
        void onFile(String info);
    }

}
