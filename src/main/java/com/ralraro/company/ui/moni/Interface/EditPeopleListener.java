/*
 * Contract for editing or deleting one person. editPeopleInfo takes a JSON body as an argument,
 * while deletePeople takes none and has only the View's userId() to draw on.
 */
package com.ralraro.company.ui.moni.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface EditPeopleListener {


    abstract class Presenter extends BasePresenter<EditPeopleListener.View, BaseModel>{
        public Presenter(View baseView) {
            super(baseView);
        }
        public abstract void editPeopleInfo(String json);
        public abstract void deletePeople();
    }

    interface View{
        //成功
        void onSuccess(String any);
        //错误信息
        void onFile(String info);

        String userId();

        void onDeleteSuccess(String msg);

    }

}
