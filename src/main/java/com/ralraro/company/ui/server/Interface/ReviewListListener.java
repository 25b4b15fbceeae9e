/*
 * Sets out the contract for a review list with a calendar view. The View exposes year, month,
 * page, search start and end times, group and area ids and a content text for the presenter to
 * read. It receives ReviewListBean lists in onSuccess or ReviewCalendarBean lists in
 * onCalendarSuccess. The Presenter declares getData and getReviewCalendarStatistics.
 */
package com.ralraro.company.ui.server.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.ReviewCalendarBean;
import com.ralraro.company.bean.ReviewListBean;

import java.util.List;

public interface ReviewListListener {
    interface View {
        void onSuccess(List<ReviewListBean> data);

        void onFile(String msg);

        int getMonth();

        int getPage();

        String getSearchStartTime();

        String getSearchEndTime();

        String getGroupId();

        String getAreaId();

        String getContentText();

        int getYear();

        void onCalendarSuccess(List<ReviewCalendarBean> data);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View rootView) {
            super(rootView);
        }

        public abstract void getData();

        public abstract void getReviewCalendarStatistics();

    }
}
