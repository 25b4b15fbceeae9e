/*
 * Minimal submit contract: the presenter's putData takes one data string, and the view, which has
 * no getters, receives a result string through onSuccess or a message through onFile.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface SetExtinguisherListener {

    interface View{
        void onFile(String msg);
        void onSuccess(String result);
    }
    public abstract class Presenter extends BasePresenter<View, BaseModel> {
        public Presenter(View mView) {
            super(mView);
        }
        public abstract void putData(String data);
    }
}
