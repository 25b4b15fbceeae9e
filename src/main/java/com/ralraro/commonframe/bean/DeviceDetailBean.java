/*
 * Holds the full detail of one device: its record id, identity, type and model, its site and
 * floor, the contact count, battery, image and online status. Every field except deviceId is
 * read-only here, so the object mirrors what was received and only deviceId can be replaced later.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：设备详情
 */
public class DeviceDetailBean {

    /**
     * 设备记录 id，修改名称、场所、位置时提交
     */
    private String id;
    private String deviceId;
    private String deviceName;
    private String typeName;
    private String deviceModelNumber;
    /**
     * siteId and floorId travel with their display names, siteName and floorName, and nothing here
     * keeps each pair consistent.
     */
    private String siteId;
    private String siteName;
    private String siteLocation;
    /**
     * 安装位置
     */
    private String location;
    private String floorId;
    private String floorName;
    /**
     * 联系人数量
     */
    private int connectCount;
    /**
     * batteryVoltage stays as text. connectCount is an int, so it reads 0 when absent rather than
     * null.
     */
    private String batteryVoltage;
    private String operator;
    /**
     * 设备图片
     */
    private String url;
    /**
     * "1" 在线
     */
    private String deviceStatus;
    private String statusName;
    private String netType;

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * This is the only setter, so deviceId is the one field that code outside this class can
     * overwrite after the object is built.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDeviceModelNumber() {
        return deviceModelNumber;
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

    public String getLocation() {
        return location;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getOperator() {
        return operator;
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

    public String getNetType() {
        return netType;
    }
}
