/*
 * Defines the contract for carrying out a patrol at a point. The View supplies the point id, image
 * URLs and a PatrolTaskBean holding the location and per-item forms. The Presenter's getDetail,
 * getPatrolItem and putTask take no arguments.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PatrolBean;
import com.ralraro.inspection.bean.PatrolItemBean;
import com.ralraro.inspection.bean.PatrolTaskBean;

import java.util.List;

public interface PatrolListener {

    interface View {
        void onSuccess(PatrolBean bean);
        /**
         * Unlike the onSuccess overloads, this callback carries an int code alongside the String.
         */
        void onPutSuccess(int code,String bean);
        void onSuccess(String bean);
        /**
         * onSuccess has three overloads here, on PatrolBean, String and List, so a bare null
         * argument matches all three and won't compile.
         */
        void onSuccess(List<PatrolItemBean> bean);
        /**
         * Returns a whole form object rather than a single value, unlike the other getters.
         */
        PatrolTaskBean patrolBean();
        void onFile(String msg);
        String getPointId();
        List<String> getImgUrl();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PatrolListener.View view) {
            super(view);
        }

        public abstract void getDetail();

        public abstract void getPatrolItem();

        public abstract void putTask();
    }
}
