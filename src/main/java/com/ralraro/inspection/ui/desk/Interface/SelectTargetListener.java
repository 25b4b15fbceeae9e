/*
 * Defines the contract for choosing a target by route or by group. getRoute and getGroup take no
 * arguments, and the View supplies only a page string.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.bean.RouteListBean;

import java.util.List;

public interface SelectTargetListener {

    interface View {
        /**
         * Routes come back as one RouteListBean, while groups come back as a List of
         * GroupListBean. Because of these two overloads, a bare null argument is ambiguous and
         * won't compile.
         */
        void onSuccess(RouteListBean bean);
        void onSuccess(List<GroupListBean> bean);
        void onFile(String msg);

        String getPage();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(SelectTargetListener.View view) {
            super(view);
        }

        public abstract void getRoute();
        public abstract void getGroup();
    }
}
