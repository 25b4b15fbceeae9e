/*
 * Collects the values sent when an inspection task is submitted: task and device ids, ids of
 * uploaded attachments, a task state, a user id and description for each of two roles, a punch
 * flag and a position. All fields are strings with plain getters and setters and no checks. Any
 * placeholder values described in the field notes must be set by the caller, and unset fields stay
 * null.
 */
package com.ralraro.company.bean;

/**
 * 描述：K97巡检部分
 */
public class PutInspTaskForm {
    //任务id   任务id 安全员用户id taskStateName部分的ID
    private String id;
    /**
     * Both attachment ids come from an earlier upload response, so the upload must finish before
     * this form is filled.
     */
    private String attachVideoId;//视频地址（新增的时候上传附件后 把服务器返回的字段传到这里）
    private String attachIconId;//图片地址（新增的时候上传附件后 把服务器返回的字段传到这里）
    private String taskState;//任务状态 1完成 2存疑 0未巡检 (填0就行 看运维那)
    private String deviceId;//K97_id 固定传1
    /**
     * Both user ids are sent together; by the field notes, the role that is not submitting puts 0
     * in its own id instead of leaving it null.
     */
    private String deUserId;//安全员安卓传 运维上传0
    private String deExplain;//安全员描述
    private String asUserId;//运维员 安全员上传0
    private String asExplain;//运维员描述
    /**
     * punch, latitude and longtitude are all text; no number or boolean conversion is done here,
     * so the sender's format is kept as it is.
     */
    private String punch;//1是false是true
    private String latitude;//纬度
    private String longtitude;//经度

    public String getAsExplain() {
        return asExplain;
    }

    public void setAsExplain(String asExplain) {
        this.asExplain = asExplain;
    }

    public String getAsUserId() {
        return asUserId;
    }

    public void setAsUserId(String asUserId) {
        this.asUserId = asUserId;
    }

    public String getAttachIconId() {
        return attachIconId;
    }

    public void setAttachIconId(String attachIconId) {
        this.attachIconId = attachIconId;
    }

    public String getAttachVideoId() {
        return attachVideoId;
    }

    public void setAttachVideoId(String attachVideoId) {
        this.attachVideoId = attachVideoId;
    }

    public String getDeExplain() {
        return deExplain;
    }

    public void setDeExplain(String deExplain) {
        this.deExplain = deExplain;
    }

    public String getDeUserId() {
        return deUserId;
    }

    public void setDeUserId(String deUserId) {
        this.deUserId = deUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getPunch() {
        return punch;
    }

    public void setPunch(String punch) {
        this.punch = punch;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }


}
