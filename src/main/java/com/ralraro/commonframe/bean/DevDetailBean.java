/*
 * Holds the device details shown in a review: an id, a type name, a site name and two location
 * strings. All of them are read-only, because no method here assigns a field.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：复核详情中的设备信息
 */
public class DevDetailBean {

    private String deviceId;
    private String deviceTypeName;
    /**
     * 场所名称
     */
    private String deployment;
    /**
     * siteLocation and deviceLocation are separate strings that nothing here combines, and either
     * one stays null if it is never filled.
     */
    private String siteLocation;
    private String deviceLocation;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getDeployment() {
        return deployment;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }
}
