/*
 * Carries the name and location of the point being inspected, both as read-only Strings.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：巡检执行时的点位信息
 */
public class PatrolBean {

    private String pointName;
    private String location;

    public String getPointName() {
        return pointName;
    }

    public String getLocation() {
        return location;
    }
}
