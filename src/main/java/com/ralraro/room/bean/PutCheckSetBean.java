/*
 * Holds one check-in rule as a mutable object filled through setters: either a Wi-Fi network or a
 * location with a radius. The type field decides which group of fields applies.
 */
package com.ralraro.room.bean;

/**
 * 描述：打卡设置（Wi-Fi 与地点）
 */
public class PutCheckSetBean {
    private int schedulingId;
    private String type;//0 Wi-Fi 1地点
    private String name;//Wi-Fi名称
    private String ssid;//Wi-Fi的BSSID
    private String officeLocation;//考勤地点
    /**
     * Kept as a string, so any parsing of the metre value happens outside this class.
     */
    private String effectiveRange;//有效范围（米）
    /**
     * Latitude and longitude have setters but no getters, so this class never reads them back.
     */
    private String latitude;
    private String longitude;

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public String getEffectiveRange() {
        return effectiveRange;
    }

    public void setEffectiveRange(String effectiveRange) {
        this.effectiveRange = effectiveRange;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
