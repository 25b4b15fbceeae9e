/*
 * MVP contract for submitting how a device trouble was handled; the view receives a result message
 * through onSuccess or a failure message through onFile.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface NewSubmitListener {
    abstract class Presenter extends BasePresenter<View,BaseModel>{
        public Presenter(View view) {
            super(view);
        }

        /**
         * Process id, type and explanation arrive as arguments, even though the view also exposes
         * getters for the same three values.
         */
        public abstract void processDeviceTrouble(String processId,String proType,String explain);
    }

    interface View{
        String getRecheckId();
        String getProcessId();
        String getProType();
        String getExplain();
        void onSuccess(String msg);
        void onFile(String msg);
    }
}
