/*
 * Holds one inspection record as thirteen string fields, each with a plain getter and setter and
 * no other logic; a new instance has every field null and is filled one setter at a time after the
 * implicit no-argument constructor.
 */
package com.ralraro.commonframe.bean;

/**
 * desc   :  巡检记录 bean
 */

public class DtuInspectRecordBean {

    /**
     * Record key. Nothing here checks that it is set or unique, and equals and hashCode are not
     * overridden, so two instances with the same id are still different objects.
     */
    private String id;
    private String deviceId;
    private String operData;
    /**
     * Push and response states, their times and the validity flag are kept as raw strings, so the
     * caller must parse them into numbers, dates or booleans and must handle null or empty values.
     */
    private String pushState;
    private String pushMessage;
    private String respOutTime;
    private String respState;
    private String respTime;
    private String isValid;
    /**
     * The create and update pairs of user and time are independent fields; setting one never
     * touches another, so keeping them consistent is the caller's job.
     */
    private String userIdCreate;
    private String gmtCreate;
    private String userIdUpdate;
    private String gmtUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOperData() {
        return operData;
    }

    public void setOperData(String operData) {
        this.operData = operData;
    }

    public String getPushState() {
        return pushState;
    }

    public void setPushState(String pushState) {
        this.pushState = pushState;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getRespOutTime() {
        return respOutTime;
    }

    public void setRespOutTime(String respOutTime) {
        this.respOutTime = respOutTime;
    }

    public String getRespState() {
        return respState;
    }

    public void setRespState(String respState) {
        this.respState = respState;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getUserIdCreate() {
        return userIdCreate;
    }

    public void setUserIdCreate(String userIdCreate) {
        this.userIdCreate = userIdCreate;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getUserIdUpdate() {
        return userIdUpdate;
    }

    public void setUserIdUpdate(String userIdUpdate) {
        this.userIdUpdate = userIdUpdate;
    }

    public String getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(String gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }
}
