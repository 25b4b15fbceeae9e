/*
 * Contract between a route screen and its presenter. The view supplies the route id, point ids and
 * route name as inputs, and the presenter runs the four route operations. Results come back
 * through the two onSuccess overloads, or through onFile on failure.
 */
package com.ralraro.commonframe.activity.bluetooth.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;
import com.ralraro.inspection.bean.RouteDetailBean;

public interface AddRouteListener {
    /**
     * The presenter is typed to this contract's View, so implementations can call the view's
     * inputs and callbacks.
     */
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View mView) {
            super(mView);
        }

        //查看线路详情
        public abstract void getRoute();

        //添加线路
        public abstract void addRoute();

        //更新线路
        public abstract void updateRoute();

        //移除线路
        public abstract void removeRoute();

    }

    public interface View {
        //线路id
        String getRouteId();
        //站点ids
        String getPointIds();
        //线路名称
        String getRouteName();

        //查看线路详情
        void onSuccess(RouteDetailBean bean);
        //添加线路
        void onSuccess(String bank);
        //获取失败
        void onFile(String msg);
    }


}
