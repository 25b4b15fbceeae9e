/*
 * A View and an abstract Presenter for a list of AirGuardRunTimeListModel.DataBean entries. The
 * View receives a list through onSuccess and hands its current list back through getListTime.
 * delRunTime takes a dataId, while openCloseRunTime takes a list position. The open and delete
 * callbacks report an int position.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;

import java.util.List;

public interface AirGuardWordTimeListener {
    interface View {
        void onFile(String msg);
        String getDevId();
        List<AirGuardRunTimeListModel.DataBean> getListTime();
        void onSuccess(List<AirGuardRunTimeListModel.DataBean> data);
        void onOpenSuccess(int pos);
        void onDeleteSuccess(int pos);
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getData();

        /**
         * 删除时间
         */
        public abstract void delRunTime(int dataId);

        /**
         * 打开关闭时间
         */
        public abstract void openCloseRunTime(int pos);
    }
}
