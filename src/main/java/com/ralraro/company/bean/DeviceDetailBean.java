/*
 * Supplies the device, site and position details used when creating an inspection order. All
 * fields are read-only here.
 */
package com.ralraro.company.bean;

/**
 * 描述：创建巡检单 设备信息
 */
public class DeviceDetailBean {
    private String deviceName;
    private String deviceId;
    private String deployment;//场所名称
    private String siteLocation;//场所位置
    private String deviceLocation;//安装位置
    /**
     * Coordinates are primitive doubles, so a missing value reads as 0.0 rather than null and
     * cannot be told apart from a real point at zero.
     */
    private double longtitude;//经度
    private double latitude;//纬度

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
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

    public double getLongtitude() {
        return longtitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
