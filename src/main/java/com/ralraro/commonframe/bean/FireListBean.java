/*
 * Holds one fire alarm entry as twenty string fields, exposed through plain getters and setters,
 * with only the implicit no-argument constructor and no logic. Readings such as humidity, battery
 * voltage, environment temperature and csq arrive as text, and two of them carry a separate unit
 * string. The recheck fields hold a result text and code, a time and a name alongside a user id
 * and mobile number. Every field stays null until its setter runs, so each reader must check for
 * null.
 */
package com.ralraro.commonframe.bean;

/**
 * desc   :  火警相关  bean
 */

public class FireListBean {

    /**
     * Stored as text with no unit field of its own, unlike battery voltage and csq; a caller that
     * needs a number must parse it and treat null or empty as absent.
     */
    private String humidity;
    private String fireReason;
    private String alarmId;
    private String alarmTime;
    /**
     * troubleCode and troubleName are separate fields; the bean does not derive the name from the
     * code, so both must be set.
     */
    private String troubleCode;
    private String troubleName;
    /**
     * Value and unit live in separate fields, so showing a reading means joining them; for example
     * "3.6" and "V" give "3.6V". A null unit must be handled first, since Java string
     * concatenation would insert the text "null".
     */
    private String batteryVoltage;
    private String batteryVoltageUnit;
    private String envTemp;
    /**
     * csq and csqUnit follow the same value-and-unit split as battery voltage.
     */
    private String csq;
    private String csqUnit;
    private String state;
    /**
     * recheckResult and recheckResultCode are independent; nothing keeps the text in step with the
     * code.
     */
    private String recheckResult;
    private String recheckResultCode;
    /**
     * userId, recheckName and mobile are plain strings with no format check.
     */
    private String userId;
    private String recheckTime;
    private String recheckName;
    private String mobile;
    private String deviceTypeName;
    private String deviceValue;

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getFireReason() {
        return fireReason;
    }

    public void setFireReason(String fireReason) {
        this.fireReason = fireReason;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getTroubleName() {
        return troubleName;
    }

    public void setTroubleName(String troubleName) {
        this.troubleName = troubleName;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBatteryVoltageUnit() {
        return batteryVoltageUnit;
    }

    public void setBatteryVoltageUnit(String batteryVoltageUnit) {
        this.batteryVoltageUnit = batteryVoltageUnit;
    }

    public String getEnvTemp() {
        return envTemp;
    }

    public void setEnvTemp(String envTemp) {
        this.envTemp = envTemp;
    }

    public String getCsq() {
        return csq;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public String getCsqUnit() {
        return csqUnit;
    }

    public void setCsqUnit(String csqUnit) {
        this.csqUnit = csqUnit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRecheckResult() {
        return recheckResult;
    }

    public void setRecheckResult(String recheckResult) {
        this.recheckResult = recheckResult;
    }

    public String getRecheckResultCode() {
        return recheckResultCode;
    }

    public void setRecheckResultCode(String recheckResultCode) {
        this.recheckResultCode = recheckResultCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecheckTime() {
        return recheckTime;
    }

    public void setRecheckTime(String recheckTime) {
        this.recheckTime = recheckTime;
    }

    public String getRecheckName() {
        return recheckName;
    }

    public void setRecheckName(String recheckName) {
        this.recheckName = recheckName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceValue() {
        return deviceValue;
    }

    public void setDeviceValue(String deviceValue) {
        this.deviceValue = deviceValue;
    }
}
