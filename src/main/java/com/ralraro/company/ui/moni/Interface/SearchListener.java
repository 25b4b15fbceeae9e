/*
 * Contract for a search presenter whose two calls each take the keyword as an argument. The View
 * supplies groupId() and getAreaId(), and accepts a list of AddSiteDownBean or a list of String.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AddSiteDownBean;

import java.util.List;

public interface SearchListener {


    abstract class Presenter extends BasePresenter<SearchListener.View, BaseModel> {
        public Presenter(View baseView) {
            super(baseView);
        }

        public abstract void getData(String keyWords);

        public abstract void getSearchData(String keyWords);
    }

    interface View {
        String groupId();

        String getAreaId();

        /**
         * The keyword is passed back alongside the result list.
         */
        void onSuccess(List<AddSiteDownBean> list, String keyWords);

        void onRecommendSuccess(List<String> list);

        //错误信息
        void onFile(String info);
    }

}
