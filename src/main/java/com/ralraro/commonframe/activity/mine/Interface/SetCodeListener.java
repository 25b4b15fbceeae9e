/*
 * Declares a contract in which getCode takes a phone number and consumePhoneCode takes the phone
 * plus a code. Each has its own string success callback on the view, and both share onFile for
 * failures.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface SetCodeListener {
    interface View {

        void onCodeSuccess(String msg);

        void onConsumeSuccess(String msg);

        void onFile(String msg);

    }

    abstract class Presenter extends BasePresenter<SetCodeListener.View, BaseModel> {

        public Presenter(SetCodeListener.View view) {
            super(view);
        }

        public abstract void getCode(String phone);

        public abstract void consumePhoneCode(String phone, String code);

    }
}
