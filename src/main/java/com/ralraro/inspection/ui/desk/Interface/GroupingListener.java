/*
 * Defines the contract for managing point groups. Every group operation except getGroupList takes
 * its names and ids as parameters rather than reading them from the View. The View only receives
 * results, either a group list or a String, or a message through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.List;

public interface GroupingListener {

    interface View {
        void onSuccess(List<GroupListBean> bean);

        /**
         * The List and String overloads make a bare null argument ambiguous, so it won't compile.
         */
        void onSuccess(String bean);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(GroupingListener.View view) {
            super(view);
        }

        public abstract void getGroupList();

        public abstract void getPointList(String grpName);

        /**
         * Moves the point ptId from group oldGrpId to group newGrpId.
         */
        public abstract void changeGroup(String ptId, String newGrpId, String oldGrpId);

        public abstract void addGroup(String grpName);

        /**
         * Takes the new name first and the group id second. Both are String, so swapped arguments
         * still compile.
         */
        public abstract void updateGroup(String grpName, String grpId);

        public abstract void deleteGroup(String grpId);
    }
}
