/*
 * A View and an abstract Presenter whose inputs arrive as arguments. getData takes a buildingRowId
 * and a floorName, and getSiteFloorInfo takes a siteId, a parentId and an int level. The View has
 * no getters, only callbacks.
 */
package com.ralraro.commonframe.activity.device.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;

import java.util.List;

public interface EditFloorListener {
    interface View {
        void onFile(String msg);
        void onSuccess(String data);

        /**
         * Passes an int type along with the floor list, so the receiver gets both in a single
         * call.
         */
        void onFloorSuccess(List<SiteFloorInfoBean> data, int type);
    }
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取数据
         */
        public abstract void getData(String buildingRowId,String floorName);

        /**
         * 获取楼层数据
         */
        public abstract void getSiteFloorInfo(String siteId,String parentId,int level);
    }
}
