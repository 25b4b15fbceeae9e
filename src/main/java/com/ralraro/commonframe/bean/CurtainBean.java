/*
 * Read-only curtain state from a reply: the device id and its opening level as text.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：窗帘开合状态
 */
public class CurtainBean {

    private String deviceId;
    /**
     * 开合程度，数字文本
     */
    private String stateCount;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStateCount() {
        return stateCount;
    }
}
