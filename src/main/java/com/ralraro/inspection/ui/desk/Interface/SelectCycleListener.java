/*
 * Defines the contract for fetching task cycles. getTaskCycle takes no arguments and the View has
 * no getters, so the request carries no screen input. Results come back as a list of WeekBean or
 * as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.WeekBean;

import java.util.List;

public interface SelectCycleListener {

    interface View {
        void onFile(String msg);

        void onSuccess(List<WeekBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(SelectCycleListener.View view) {
            super(view);
        }

        public abstract void getTaskCycle();
    }
}
