package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.GroupListBean;

import java.util.List;

/**
 * Group maintenance; the list overload returns groups, the string overload reports add, rename,
 * delete or move results.
 */
public interface GroupingListener {

    interface View {
        void onSuccess(List<GroupListBean> bean);

        void onSuccess(String bean);

        void onFile(String msg);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(GroupingListener.View view) {
            super(view);
        }

        public abstract void getGroupList();

        public abstract void getPointList(String reality);

        /**
         * itemIds is one string, so several points travel joined together rather than as a list.
         */
        public abstract void changeGroup(String groupId, String itemIds, String reality);

        public abstract void addGroup(String grpName);

        public abstract void updateGroup(String grpId, String grpName);

        public abstract void deleteGroup(String grpId);
    }
}
