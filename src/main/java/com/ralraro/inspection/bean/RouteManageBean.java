/*
 * A route management row holding only a read-only route id and name.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：路线管理列表项
 */
public class RouteManageBean {

    private String routeId;
    private String routeName;

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }
}
