/*
 * Defines the contract for editing a point and its patrol items. The View exposes the point's
 * fields as String getters and receives results on six callbacks, one of them a message through
 * onFile. Every Presenter request takes no arguments except getDeletePatrol.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.EditPatrolBean;
import com.ralraro.inspection.bean.PointEditBean;

import java.util.List;

public interface PointEditListener {

    interface View {
        void onFile(String msg);

        void onSuccess(PointEditBean bean);

        /**
         * The three onSuccess overloads, on PointEditBean, List and String, make a bare null
         * argument ambiguous, so it won't compile.
         */
        void onSuccess(List<EditPatrolBean> bean);

        void onSuccess(String bean);

        /**
         * Update and add results have their own method names, so they don't compete with the
         * String overload of onSuccess.
         */
        void onUpdateSuccess(String bean);

        void onAddSuccess(String bean);

        String getDeviceId_2();

        String getGrpId();

        String getLocation();

        String getPtAddr();

        String getPtLat();

        String getPtLng();

        String getPtName();

        String getRegionCode();

        String getRegionName();

        String getRemark();

        String getPtId();

        /**
         * Returns all item ids as one String, and this interface fixes no separator format for it.
         */
        String getItemIds();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(PointEditListener.View view) {
            super(view);
        }

        public abstract void getPointDetail();

        public abstract void getEditPatrol();

        public abstract void getAddPatrol();

        public abstract void getUpdatePatrol();

        /**
         * The item id is passed explicitly, not read from the view.
         */
        public abstract void getDeletePatrol(String itemId);
    }
}
