/*
 * MVP contract for fire records. The view supplies a device id, a group id and a page, all as
 * strings, for getFireList and getDetail. Results return through two onSuccess overloads or
 * through onFile.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.FireListBean;
import com.ralraro.commonframe.bean.FireListDetailBean;

import java.util.List;

public interface FireListListener {
    abstract class Presenter extends BasePresenter<View,BaseModel> {

        public Presenter(View view) {
            super(view);
        }
        public abstract void getFireList();
        public abstract void getDetail();
    }

    interface View{
        String getDeviceId_2();
        String getGroupId();
        String getPage();
        void onSuccess(List<FireListBean> data);
        /**
         * This overload differs from the list version only by its argument type, a single detail
         * bean instead of a list.
         */
        void onSuccess(FireListDetailBean data);
        void onFile(String msg);
    }
}
