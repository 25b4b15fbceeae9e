/*
 * Contract for the paged alarm list. getData takes the page number from the view's getPage. Each
 * result arrives as a list of MyAlarmBean through onSuccess, or as a message through onFile.
 */
package com.ralraro.inspection.ui.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.MyAlarmBean;

import java.util.List;

/**
 * 火警列表基接口
 */

public interface MyAlarmListener {
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        //请求数据
        public abstract void getData();
    }

    interface View {
        //请求成功
        void onSuccess(List<MyAlarmBean> myAlarmBean);

        //请求失败
        void onFile(String result);

        //请求的页码
        int getPage();

    }

}
