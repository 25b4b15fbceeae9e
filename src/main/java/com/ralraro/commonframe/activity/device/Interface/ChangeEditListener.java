/*
 * A View and an abstract Presenter shared by six edit operations. Every Presenter method takes no
 * arguments, so each one has only the View's getContentEdit and getChangeId as inputs. The View
 * has one onSuccess and one onFile for all six. Which field is changed is decided solely by which
 * Presenter method the caller invokes.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface ChangeEditListener {
    interface View {
        void onFile(String msg);

        /**
         * 重新获取list。更新列表视图
         */
        void onSuccess();

        /**
         *修改的名称，位置或电话号码
         * @return
         */
        String getContentEdit();
        /**
         * An identifier that goes with getContentEdit. The same getter serves every edit method,
         * so what it identifies depends on which method is called.
         */
        String getChangeId();
    }

    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 修改位置
         */
        public abstract void changeLocation();

        /**
         * 修改名称
         */
        public abstract void changeName();

        /**
         * 修改联系人姓名
         */
        public abstract void updateLinkmanName();

        /**
         * 修改联系人电话
         */
        public abstract void updateLinkmanPhone();

        /**
         * 修改站点名称
         */
        public abstract void updateSiteName();

        /**
         * 修改站点详细位置
         */
        public abstract void updateSiteDetailLocation();

    }
}
