/*
 * Contract for a presenter whose View supplies page, name, area id and group id as Strings, the
 * same getters AlreadyInstallListener's View has apart from siteCategory. The View accepts a list
 * of WaitInstallBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.WaitInstallBean;

import java.util.List;

public interface WaitInstallListener {

    abstract class Presenter extends BasePresenter<WaitInstallListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
    }

    interface View{
        //获取页数
        String getPage();
        String getName();
        String getAreaId();
        String getGroupId();
        //成功
        void onSuccess(List<WaitInstallBean> alarmReviewPhoto);
        //错误信息
        void onFile(String info);
    }

}
