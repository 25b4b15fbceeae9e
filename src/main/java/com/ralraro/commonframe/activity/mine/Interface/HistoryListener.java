/*
 * Declares a paged history contract. The view supplies a process id, a page number and an item
 * position, and receives FireAlarmModel.DataBean lists or failure text. It is also told, by list
 * position, whether a read succeeded or failed. The abstract presenter declares getData and
 * getKnowMessage.
 */
package com.ralraro.commonframe.activity.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.FireAlarmModel;

import java.util.List;

public interface HistoryListener {
    interface View {

        void onSuccess(List<FireAlarmModel.DataBean> list);

        void onFile(String msg);

        String getProcessId();

        int getPage();

        int getItemPosition();

        void onReadSuccess(int position);

        void onReadError(int position);

    }

    abstract class Presenter extends BasePresenter<HistoryListener.View, BaseModel> {

        public Presenter(HistoryListener.View view) {
            super(view);
        }

        public abstract void getData();

        public abstract void getKnowMessage();
    }
}
