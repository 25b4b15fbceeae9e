/*
 * Defines the contract for a custom detail item. The View supplies the content type, content,
 * detail id, item id, demos and a list of image URLs, and it receives a String, a PatrolDetailBean
 * or a message through onFile. getData, getDetail and getUpdateData all take no arguments.
 */
package com.ralraro.inspection.ui.desk.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.PatrolDetailBean;

import java.util.List;

public interface CustomListener {

    interface View {
        void onSuccess(String bean);

        void onFile(String msg);

        /**
         * Overloads on String and PatrolDetailBean mean that a bare null argument is ambiguous and
         * won't compile.
         */
        void onSuccess(PatrolDetailBean bean);

        String getContentType();

        String getDetailContent();

        String getDetailId();

        String getItemId();

        String getDetailDemos();

        List<String> getImgUrl();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(CustomListener.View view) {
            super(view);
        }

        public abstract void getData();

        public abstract void getDetail();

        public abstract void getUpdateData();
    }
}
