/*
 * Holds the details of one device for a detail screen: its picture, identity, state and signal
 * type; its site, floor and installed position; its user; and when it was added and when it
 * expires. Every field, including the state and the timestamps, is a string, so a date comparison
 * or a status mapping needs parsing first, and absent fields stay null.
 */
package com.ralraro.company.bean;

/**
 * 描述：设备详情
 */
public class QRCodeDeviceDetailBean {
    private String url;//设备图片
    private String deviceName;
    private String deviceId;
    private String deviceState;//设备状态
    private String signalType;//信号类型
    private String time;
    private String deployment;//场所名称
    private String siteLocation;//场所位置
    private String deviceLocation;//安装位置
    private String userName;//设备使用人
    private String floorName;//楼层
    private String gmtCreate;//添加时间
    private String expirationTime;//到期时间

    public String getUrl() {
        return url;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public String getSignalType() {
        return signalType;
    }

    public String getTime() {
        return time;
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

    public String getUserName() {
        return userName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
