/*
 * Defines the contract for fetching groups. getGroupList takes no arguments and the View has no
 * getters, so the request carries no input from the screen. Results come back as a list of
 * GroupListBean or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.List;

public interface GroupListListener {

    interface View {
        void onSuccess(List<GroupListBean> bean);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(GroupListListener.View view) {
            super(view);
        }

        public abstract void getGroupList();
    }
}
