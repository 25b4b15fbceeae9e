/*
 * Defines the contract for choosing a point. getPointList takes no arguments and relies on the
 * View's getPointName, and results arrive as a list of PointListBean or as a message through
 * onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PointListBean;

import java.util.List;

public interface SelectPointListener {

    interface View {
        void onSuccess(List<PointListBean> bean);

        void onFile(String msg);

        String getPointName();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(SelectPointListener.View view) {
            super(view);
        }

        public abstract void getPointList();
    }
}
