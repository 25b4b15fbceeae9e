/*
 * Holds one device awaiting installation, identified by its id, with a status kept as text.
 */
package com.ralraro.company.bean;

/**
 * 描述：安装统计 待安装设备
 */
public class WaitInstallBean {
    private String deviceId;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }
}
