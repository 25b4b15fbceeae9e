/*
 * Defines the contract for a patrol list search. getPatrolList takes no arguments, and the View
 * supplies a point id and a search string through getters. Replies arrive as a list of
 * PatrolListBean or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PatrolListBean;

import java.util.List;

public interface PatrolListListener {

    interface View {
        void onSuccess(List<PatrolListBean> bean);

        void onFile(String msg);

        String getPtId();

        String getSearch();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolListListener.View view) {
            super(view);
        }

        public abstract void getPatrolList();
    }
}
