/*
 * Defines the contract for loading teaching content for one item. getDetail takes no arguments and
 * relies on the View's getItemId, and the result arrives as a TeachBean or as a message through
 * onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.TeachBean;

public interface TeachListener {

    interface View {
        void onFile(String msg);

        void onSuccess(TeachBean bean);

        String getItemId();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(TeachListener.View view) {
            super(view);
        }

        public abstract void getDetail();
    }
}
