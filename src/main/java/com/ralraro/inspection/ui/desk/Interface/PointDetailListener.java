/*
 * Defines the contract for a point's detail. getDetail takes no arguments and relies on the View's
 * getPtId, while deletePoint and getSearchPartolSon take the point id as a parameter. Results
 * arrive as a PointDetailBean or a String through onSuccess, or as a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PointDetailBean;

public interface PointDetailListener {

    interface View {
        void onFile(String msg);

        void onSuccess(PointDetailBean bean);

        void onSuccess(String bean);

        String getPtId();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PointDetailListener.View view) {
            super(view);
        }

        public abstract void getDetail();

        public abstract void deletePoint(String ptId);

        /**
         * Takes the point id first and the parent item id second. Both are String, so swapped
         * arguments still compile.
         */
        public abstract void getSearchPartolSon(String ptId, String itemParentId);
    }
}
