/*
 * Defines the contract for a user search. getSearchUser takes no arguments, and the View supplies
 * a user name and a page as strings. The result arrives as one SearchUserBean or as a message
 * through onFile.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.SearchUserBean;

public interface SearchUserListener {

    interface View {
        void onFile(String msg);

        void onSuccess(SearchUserBean bean);

        String getUserName();

        String getPage();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(SearchUserListener.View view) {
            super(view);
        }

        public abstract void getSearchUser();
    }
}
