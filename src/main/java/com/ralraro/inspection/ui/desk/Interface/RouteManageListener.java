/*
 * Defines the contract for listing routes. getRouteList takes no arguments and the View has no
 * getters, so nothing from the screen is offered as input. Results come back as a list of
 * RouteManageBean or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.RouteManageBean;

import java.util.List;

public interface RouteManageListener {

    interface View {
        void onFile(String msg);

        void onSuccess(List<RouteManageBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(RouteManageListener.View view) {
            super(view);
        }

        public abstract void getRouteList();
    }
}
