/*
 * Read-only detail for an air guard or curtain device, filled from a reply; it has getters only,
 * so every value comes from parsing and strings that are absent stay null.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：空气卫士、窗帘设备详情
 */
public class AirDetailBean {

    private String id;
    private String deviceId;
    private String deviceName;
    private String deviceLocation;
    private String siteId;
    private String siteName;
    private String siteLocation;
    private String statusName;
    /**
     * A primitive int, so a reply without this key reads as 0 rather than null.
     */
    private int connectCount;
    private String url;

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public String getUrl() {
        return url;
    }
}
