/*
 * Write-only form for adding a device. The screen fills it through setters, and it is read only
 * when it is converted to JSON, where reflection-based converters such as Gson use the field names
 * as keys. Fields that are never set stay null. Every value, coordinates and expirationTime
 * included, is held as text, so numbers and times must be formatted before they are set.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：添加设备提交表单，转成 JSON 后提交
 */
public class AddDeviceBean {

    private String userId;
    private String userName;
    private String userPhone;
    private String deviceId;
    /**
     * This latitude and the longitude field below are text, not numbers.
     */
    private String deviceLatitude;
    /**
     * Key spelled as the screen's setter spells it.
     */
    private String deviveLongtitude;
    private String deviceLocation;
    private String deviceName;
    private String deviceType;
    private String groupId;
    private String siteId;
    private String userType;
    private String expirationTime;
    private String floorId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLatitude(String deviceLatitude) {
        this.deviceLatitude = deviceLatitude;
    }

    /**
     * Renaming the field behind this setter would change the submitted key.
     */
    public void setDeviveLongtitude(String deviveLongtitude) {
        this.deviveLongtitude = deviveLongtitude;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }
}
