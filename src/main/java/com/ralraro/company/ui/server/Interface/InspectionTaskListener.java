/*
 * Sets out the contract for a paged task list. The View reports its page number as a String
 * through page() and receives a list of InspectionBean or an onFile message. AssignTaskFragment
 * implements the View and calls getDesignateData of the two presenter methods.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.InspectionBean;

import java.util.List;

public interface InspectionTaskListener {
    interface View {

        String page();

        void onSuccess(List<InspectionBean> data);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getInspectionData();

        public abstract void getDesignateData();

    }
}
