/*
 * Carries a threshold-settings request for a device: a device id and type, a code and phone, and
 * high, low and variation limits for temperature and humidity. Every field is set and read
 * directly, with no checks between fields. Thresholds are ints, so fractional limits cannot be
 * represented. Unset limits read 0.
 */
package com.ralraro.commonframe.bean;

public class PutAHDSetBean {

    /**
     * code and phone are stored as given, with no format or length check.
     */
    private String code;
    private String deviceId;
    /**
     * deviceType is a String, so it is compared as text, for example "11", not as a number.
     */
    private String deviceType;  //   11-温湿度 13-燃气
    /**
     * Nothing checks that the high limit is above the low limit. A request built without calling
     * these setters sends 0 for every limit.
     */
    private int humidityThresholdHigh;
    private int humidityThresholdLow;
    /**
     * The variation fields are stored independently of the high and low limits, and no value is
     * derived from them.
     */
    private int humidityThresholdVariation;
    private String phone;
    private int tempThresholdHigh;  //温度阈值上限
    private int tempThresholdLow;
    private int tempThresholdVariation;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getHumidityThresholdHigh() {
        return humidityThresholdHigh;
    }

    public void setHumidityThresholdHigh(int humidityThresholdHigh) {
        this.humidityThresholdHigh = humidityThresholdHigh;
    }

    public int getHumidityThresholdLow() {
        return humidityThresholdLow;
    }

    public void setHumidityThresholdLow(int humidityThresholdLow) {
        this.humidityThresholdLow = humidityThresholdLow;
    }

    public int getHumidityThresholdVariation() {
        return humidityThresholdVariation;
    }

    public void setHumidityThresholdVariation(int humidityThresholdVariation) {
        this.humidityThresholdVariation = humidityThresholdVariation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTempThresholdHigh() {
        return tempThresholdHigh;
    }

    public void setTempThresholdHigh(int tempThresholdHigh) {
        this.tempThresholdHigh = tempThresholdHigh;
    }

    public int getTempThresholdLow() {
        return tempThresholdLow;
    }

    public void setTempThresholdLow(int tempThresholdLow) {
        this.tempThresholdLow = tempThresholdLow;
    }

    public int getTempThresholdVariation() {
        return tempThresholdVariation;
    }

    public void setTempThresholdVariation(int tempThresholdVariation) {
        this.tempThresholdVariation = tempThresholdVariation;
    }
}
