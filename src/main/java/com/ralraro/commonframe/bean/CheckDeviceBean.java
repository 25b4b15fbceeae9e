/*
 * Read-only result of checking a scanned device.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：扫码校验设备结果
 */
public class CheckDeviceBean {

    private String deviceId;
    private String groupId;
    private String typeName;
    /**
     * "1" 已添加
     */
    private String addState;

    public String getDeviceId() {
        return deviceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * A string, so compare it with "1" using equals; it is null when the reply omits it.
     */
    public String getAddState() {
        return addState;
    }
}
