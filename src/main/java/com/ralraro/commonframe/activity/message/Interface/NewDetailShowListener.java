/*
 * MVP contract for showing one recheck message. The view supplies an id for getRecheckMsgDetail
 * and receives the inner DataBean of the detail model, or a failure message through onFile.
 */
package com.ralraro.commonframe.activity.message.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.RecheckMsgDetailModel;

public interface NewDetailShowListener {
    abstract class Presenter extends BasePresenter<View,BaseModel>{
        public Presenter(View view) {
            super(view);
        }

        public abstract void getRecheckMsgDetail();
    }

    interface View{
        String getId();
        void onSuccess(RecheckMsgDetailModel.DataBean data);
        void onFile(String msg);
    }
}
