/*
 * Wraps one page of routes for choosing a target. Each route has a read-only id and name plus a
 * writable isClick flag.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：选择目标时的路线分页列表
 */
public class RouteListBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * 路线
     */
    public static class DataListBean {
        private String routeId;
        private String routeName;
        /**
         * Defaults to false, and setting it on one route does not clear it on the others.
         */
        private boolean isClick;

        public String getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public boolean getIsClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }
}
