/*
 * Holds one recheck record as eight strings: the site, device and location, a trouble type code
 * with its display name, the alarm time, and a recheck result code with its text.
 */
package com.ralraro.commonframe.bean;

/**
 * 说明：隐患复检
 */


public class CheckBean {

    /**
     * siteName : 测试
     * devName : 测试无源输入
     * location : 测试
     * troubleType : 0
     * troubleTypeName : 测试
     * alarmTime
     * recheckResultCode : null
     * recheckResult : null
     */

    private String siteName;
    private String devName;
    private String location;
    /**
     * The type code and its name are stored separately, and nothing here keeps them matching.
     */
    private String troubleType;
    private String troubleTypeName;
    /**
     * The alarm time is kept as raw text and is never parsed here, so any formatting or comparison
     * is left to the caller.
     */
    private String alarmTime;
    /**
     * The sample in the field notes gives both recheck fields as null, so check for null before
     * using either one.
     */
    private String recheckResultCode;
    private String recheckResult;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public String getTroubleTypeName() {
        return troubleTypeName;
    }

    public void setTroubleTypeName(String troubleTypeName) {
        this.troubleTypeName = troubleTypeName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getRecheckResultCode() {
        return recheckResultCode;
    }

    public void setRecheckResultCode(String recheckResultCode) {
        this.recheckResultCode = recheckResultCode;
    }

    public String getRecheckResult() {
        return recheckResult;
    }

    public void setRecheckResult(String recheckResult) {
        this.recheckResult = recheckResult;
    }
}
