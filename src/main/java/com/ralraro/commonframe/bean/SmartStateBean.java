/*
 * Holds one read-only status code of a smart power device, which reads as 0 when not filled.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：智能用电设备状态
 */
public class SmartStateBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
