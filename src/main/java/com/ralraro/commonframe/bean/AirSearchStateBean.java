/*
 * Carries the reported state of one device as text, keyed by deviceId: a buzzer state, a fan
 * on/off state, a fan speed and a water level.
 */
package com.ralraro.commonframe.bean;


public class AirSearchStateBean {

    /**
     * deviceId
     * buzzerState : 0
     * fanState : 0
     * fanSpeed : 0
     * waterLevel : 0
     */

    private String deviceId;
    private String buzzerState;
    private String fanState;
    /**
     * Every state is a String, so codes such as the fan speed must be compared as text, for
     * example "2".equals(getFanSpeed()). A value that is missing arrives as null rather than 0.
     */
    private String fanSpeed;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    //蜂鸣器

    public String getBuzzerState() {
        return buzzerState;
    }

    public void setBuzzerState(String buzzerState) {
        this.buzzerState = buzzerState;
    }

    //风机状态 0关1开

    public String getFanState() {
        return fanState;
    }

    public void setFanState(String fanState) {
        this.fanState = fanState;
    }


    //风机风速 0：自动  1：低 2：中 3：高

    public String getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(String fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    //水位
    private String waterLevel;

    public String getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(String waterLevel) {
        this.waterLevel = waterLevel;
    }
}
