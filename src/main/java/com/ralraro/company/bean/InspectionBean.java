/*
 * Carries one inspection task record as a set of mutable string fields, each read and written only
 * through its own getter and setter with no checks or conversion. Every field is a String,
 * including the ones holding a state value, a finish flag and a creation time, so any parsing or
 * comparison is up to the code that reads them. Fields are null until set.
 */
package com.ralraro.company.bean;

/**
 * 描述:  巡检后台数据对象
 */
public class InspectionBean {

    private String id;
    private String deUserId;//安全员用户ID
    private String deUserName;//安全员用户名
    private String asUserId;//运维员用户ID
    private String asUserName;//运维员用户名
    private String deviceName;//设备名称
    private String deployment;//设备类型
    private String location;//位置
    private String explain;//问题描述
    /**
     * taskState and taskStateName are independent fields; setting one does not update the other,
     * so code that changes the state must also set the name if both are shown.
     */
    private String taskState;//页面传递参数 状态数值
    private String userIdCreate;//创建用户ID
    /**
     * Kept as text rather than a boolean, so callers compare string values; null means it was
     * never set.
     */
    private String isFinish;//是否完成
    /**
     * Stored exactly as received; no date parsing or formatting happens here.
     */
    private String gmtCreate;//创建时间
    private String taskStateName;//任务状态名称


    public String getTaskStateName() {
        return taskStateName;
    }

    public void setTaskStateName(String taskStateName) {
        this.taskStateName = taskStateName;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeUserId() {
        return deUserId;
    }

    public void setDeUserId(String deUserId) {
        this.deUserId = deUserId;
    }

    public String getDeUserName() {
        return deUserName;
    }

    public void setDeUserName(String deUserName) {
        this.deUserName = deUserName;
    }

    public String getAsUserId() {
        return asUserId;
    }

    public void setAsUserId(String asUserId) {
        this.asUserId = asUserId;
    }

    public String getAsUserName() {
        return asUserName;
    }

    public void setAsUserName(String asUserName) {
        this.asUserName = asUserName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeployment() {
        return deployment;
    }

    public void setDeployment(String deployment) {
        this.deployment = deployment;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUserIdCreate() {
        return userIdCreate;
    }

    public void setUserIdCreate(String userIdCreate) {
        this.userIdCreate = userIdCreate;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }
}
