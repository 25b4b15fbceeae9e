/*
 * Contract between the archive screen and its presenter. The view supplies trouble type, date and
 * page; the presenter fetches either counts per month or a page of records. Each result comes back
 * through the matching onSuccess overload, or through onFile on failure.
 */
package com.ralraro.company.ui.server.files.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.company.bean.ArchvesBean;
import com.ralraro.company.bean.ArichiveBean;

/**
 * View and presenter contract for the monthly trouble archive.
 */
public interface ArchivesListener {
    interface View {

        /**
         * The trouble type, date and page come from the view, so a presenter implementation can
         * read its request values from them.
         */
        String getTroubleType();

        String getDate();

        String getPage();

        /**
         * Counts per month.
         */
        void onSuccess(ArchvesBean archvesBean);

        /**
         * One page of trouble records.
         */
        void onSuccess(ArichiveBean bean);

        /**
         * Failure callback shared by both fetches.
         */
        void onFile(String message);

    }

    /**
     * Ties the view contract to BaseModel through BasePresenter; the view is passed in through the
     * constructor.
     */
    abstract class Presenter extends BasePresenter<ArchivesListener.View, BaseModel> {

        public Presenter(ArchivesListener.View view) {
            super(view);
        }

        /**
         * Fetches the counts per month, delivered through onSuccess(ArchvesBean) or onFile.
         */
        public abstract void getData();

        /**
         * Fetches a page of trouble records, delivered through onSuccess(ArichiveBean) or onFile.
         */
        public abstract void getTrouble();

    }
}
