/*
 * Holds one message or notification entry for a device: its identity and location, alarm and
 * message type codes, inspection state and a local click flag. Code-like values such as alarmType
 * and msgTypeCode are kept as strings, while isReg and isCheck are ints that default to 0 and
 * isClick defaults to false. Fields are declared in several places in the class, but all behave
 * the same way: plain getter and setter pairs with no validation.
 */
package com.ralraro.company.bean;

public class MessageDetailBean {
    private String deviceId;//  设备id[arm,fire]用于拼接设备详情
    private String deviceName;//    设备名称[arm,fire]
    private String deviceLocation;//    设备站点[arm,fire]
    private String gmtCreate;//创建时间
    private String deployment;//设备类型
    private String location;//    地址
    private String alarmType;//    报警类型：1→火警，2→故障，3→信息，4→防区故障，5→模拟量信息，6→火警恢复，7→故障恢复    [ARM]
    private String notifyId;//通知编号ID，用来判断是否已读”通知列表
    /**
     * Defaults to 0 when never set, and nothing in the bean derives it from deployment, so whoever
     * fills the object must set it to match the rule noted beside it.
     */
    private int isReg;//判断是否要去下发，如果（DEPLOYMENT）是101,204则不要去下发
    private String recheckId;//下发巡检时需要传的id 巡检返回的id

    public String getRecheckId() {
        return recheckId;
    }

    public void setRecheckId(String recheckId) {
        this.recheckId = recheckId;
    }

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean click) {
        isClick = click;
    }

    /**
     * Starts false for every new instance and changes only through setIsClick; declaring it after
     * its accessors is fine, because Java methods can use fields declared anywhere in the class.
     */
    private boolean isClick = false;

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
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

    private String msgType;//    msgType ：消息类型
    private String msgTypeCode;//    msgTypeCode ：消息类型跳转值
    /**
     * Stored as given; no code here links this field to msgTypeCode, so the reader of the bean
     * must choose the meaning from that code itself.
     */
    private String troubleDetail;//    troubleDetail 故障消息描述：若是故障，则根据msgtypecode判断，1：故障恢复 2：故障信息
    private String siteId;//站点ID
    private String alarmId;//报警ID，在巡检界面显示，区分报警信息的分类(用户id字段)

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public String getTroubleDetail() {
        return troubleDetail;
    }

    public void setTroubleDetail(String troubleDetail) {
        this.troubleDetail = troubleDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Defaults to 0, so a bean whose state was never set reads as the first state in the list.
     */
    private int isCheck;//    0 待巡检，1巡检中，2已巡检，

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
