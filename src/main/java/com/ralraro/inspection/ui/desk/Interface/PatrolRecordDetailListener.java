/*
 * Defines the contract for one patrol record's detail. getDetail takes no arguments and relies on
 * the View's getTaskIds, and the result arrives as a PatrolRecordDetailBean or as a message
 * through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.PatrolRecordDetailBean;

public interface PatrolRecordDetailListener {

    interface View {
        void onFile(String msg);

        void onSuccess(PatrolRecordDetailBean bean);

        String getTaskIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolRecordDetailListener.View view) {
            super(view);
        }

        public abstract void getDetail();
    }
}
