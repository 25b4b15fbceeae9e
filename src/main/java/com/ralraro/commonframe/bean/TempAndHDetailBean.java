/*
 * Read-only details of one temperature and humidity device: type name, operator, id, its own
 * location and its site's location, a url, and a status given both as a code string and as a
 * display name.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：温湿度设备详情
 */
public class TempAndHDetailBean {
    private String typeName;
    private String operator;
    private String deviceId;
    private String location;
    private String siteLocation;
    private String url;
    private String deviceStatus;
    private String statusName;

    public String getTypeName() {
        return typeName;
    }

    public String getOperator() {
        return operator;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocation() {
        return location;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getUrl() {
        return url;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getStatusName() {
        return statusName;
    }
}
