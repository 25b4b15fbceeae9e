/*
 * Contract for a presenter whose View supplies a String page and a String area id. The View
 * accepts either a no-argument success signal or a list of AreaListBean.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AreaListBean;

import java.util.List;

public interface AreaListListener {


    abstract class Presenter extends BasePresenter<AreaListListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void getData();
        public abstract void getCacheData();
    }

    /**
     * onSuccess carries no data, so a list result can only come back through onAreaSuccess.
     */
    interface View{
        //获取页数
        String getPage();
        //获取区域id
        String getAreaId();
        //成功
        void onSuccess();
        //区域列表
        void onAreaSuccess(List<AreaListBean> list);
        //错误信息
        void onFile(String info);
    }

}
