/*
 * Read-only details of one site: its id, deployment name, region, location texts and coordinates.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：场所详情
 */
public class SiteDetailBean {
    private String id;
    private String deployment;
    private String regionName;
    private String location;
    private String detailLocation;
    /**
     * The coordinates are strings, not numbers, so callers must parse them before doing any
     * arithmetic; either may be null.
     */
    private String longtitude;
    private String latitude;

    public String getId() {
        return id;
    }

    public String getDeployment() {
        return deployment;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLocation() {
        return location;
    }

    public String getDetailLocation() {
        return detailLocation;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
