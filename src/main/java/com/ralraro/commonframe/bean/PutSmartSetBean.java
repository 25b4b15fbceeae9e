/*
 * Carries a settings request for an electrical device: maximum and minimum current, leakage
 * current, temperature and voltage, plus identifiers, a code and a phone. All limits and the
 * numeric type fields are floats, assigned and returned without validation. The class only stores
 * values; setting a limit does not adjust its partner.
 */
package com.ralraro.commonframe.bean;

public class PutSmartSetBean {

    private String code;
    private String deviceId;
    /**
     * deviceType and type are floats, so integer codes are exact only up to 2^24 = 16,777,216.
     * typeSet is a separate String field and is not derived from either of them.
     */
    private float deviceType;
    private String typeSet;
    /**
     * Floats store decimals approximately. For example, a limit of 0.1 is held as about
     * 0.100000001490116, so an exact equality test against a decimal entered by the user can fail.
     */
    private float maxCurrent;
    private float maxLeakageCurrent;
    private float maxTemperature;
    private float maxVoltage;
    private float minCurrent;
    private float minLeakageCurrent;
    /**
     * The field is named mintemperature, but its accessors are getMinTemperature and
     * setMinTemperature. Bean-property introspection therefore reports a minTemperature property.
     */
    private float mintemperature;
    private float minVoltage;
    private String phone;
    private float type;

    public String getTypeSet() {
        return typeSet;
    }

    public void setTypeSet(String typeSet) {
        this.typeSet = typeSet;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public float getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(float deviceType) {
        this.deviceType = deviceType;
    }

    public float getMaxCurrent() {
        return maxCurrent;
    }

    /**
     * Maximum and minimum pairs are set independently, so nothing here stops a maximum below its
     * minimum.
     */
    public void setMaxCurrent(float maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public float getMaxLeakageCurrent() {
        return maxLeakageCurrent;
    }

    public void setMaxLeakageCurrent(float maxLeakageCurrent) {
        this.maxLeakageCurrent = maxLeakageCurrent;
    }

    public float getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(float maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public float getMaxVoltage() {
        return maxVoltage;
    }

    public void setMaxVoltage(float maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    public float getMinCurrent() {
        return minCurrent;
    }

    public void setMinCurrent(float minCurrent) {
        this.minCurrent = minCurrent;
    }

    public float getMinLeakageCurrent() {
        return minLeakageCurrent;
    }

    public void setMinLeakageCurrent(float minLeakageCurrent) {
        this.minLeakageCurrent = minLeakageCurrent;
    }

    public float getMinTemperature() {
        return mintemperature;
    }

    public void setMinTemperature(float mintemperature) {
        this.mintemperature = mintemperature;
    }

    public float getMinVoltage() {
        return minVoltage;
    }

    public void setMinVoltage(float minVoltage) {
        this.minVoltage = minVoltage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * phone is stored as given, with no format check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getType() {
        return type;
    }

    public void setType(float type) {
        this.type = type;
    }
}
