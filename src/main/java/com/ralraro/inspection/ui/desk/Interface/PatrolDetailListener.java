/*
 * Defines the contract for loading one patrol item's detail. getDetail takes no arguments, so the
 * View's getItemId is the only input offered. The result arrives as a PatrolDetailBean through
 * onSuccess or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PatrolDetailBean;

public interface PatrolDetailListener {

    interface View {
        void onFile(String msg);

        void onSuccess(PatrolDetailBean bean);

        String getItemId();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolDetailListener.View view) {
            super(view);
        }

        public abstract void getDetail();
    }
}
