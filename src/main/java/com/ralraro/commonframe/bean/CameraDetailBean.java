/*
 * Read-only camera detail from a reply; the record id and the display name are kept separately
 * from the serial number.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：摄像头设备详情
 */
public class CameraDetailBean {

    private String id;
    private String deviceName;
    /**
     * 摄像头序列号
     */
    private String uuid;

    public String getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUuid() {
        return uuid;
    }
}
