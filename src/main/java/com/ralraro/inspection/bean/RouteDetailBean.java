/*
 * Holds a route's name and its points, each point a read-only id and name.
 */
package com.ralraro.inspection.bean;

import java.util.List;

/**
 * 描述：路线详情，pointNameVOS 为路线所含点位（按顺序）
 */
public class RouteDetailBean {

    private String routeName;
    /**
     * The List keeps the order it was filled in; nothing here sorts it.
     */
    private List<PointNameVOSBean> pointNameVOS;

    public String getRouteName() {
        return routeName;
    }

    public List<PointNameVOSBean> getPointNameVOS() {
        return pointNameVOS;
    }

    /**
     * 路线点位
     */
    public static class PointNameVOSBean {
        private String pointId;
        private String pointName;

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }
    }
}
