/*
 * Holds one row of the alarm list: the device name, group, picture, creation time, site and device
 * location, and the trouble type with its display name. All fields are read-only strings, so the
 * row shows the received data unchanged.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：报警设备列表项
 */
public class DeviceTroubleBean {

    /**
     * 列表中作为设备编号显示并传给复核页
     */
    private String deviceName;
    private String groupName;
    private String picUrl;
    private String gmtCreate;
    private String siteName;
    private String siteLocation;
    private String deviceLocation;
    /**
     * "0" 橙色，"1" 红色
     */
    private String troubleType;
    /**
     * troubleTypeName is kept next to troubleType, and nothing here derives one from the other.
     */
    private String troubleTypeName;

    public String getDeviceName() {
        return deviceName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public String getTroubleTypeName() {
        return troubleTypeName;
    }
}
