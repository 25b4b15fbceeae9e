/*
 * Holds one set of message notification settings as seven strings. An instance can be built empty
 * and filled through setters, or filled all at once through the seven-argument constructor. It
 * implements Serializable, and since every field is a String, the whole object can be written out
 * as it is.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;

public class MessageSetupDataForm implements Serializable {

    private String notifyType;       //消息类型
    private String notifyMethod;      //消息通知方式
    private String isDIY;            //是否开启自定义消息
    private String pushDay;          //推送日期
    private String pushStartTime;    //推送开始时间
    private String pushEndTime;      //推送结束时间
    private String isPush;          //推送开关


    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getNotifyMethod() {
        return notifyMethod;
    }

    public void setNotifyMethod(String notifyMethod) {
        this.notifyMethod = notifyMethod;
    }

    public String getIsDIY() {
        return isDIY;
    }

    public void setIsDIY(String isDIY) {
        this.isDIY = isDIY;
    }

    public String getPushStartTime() {
        return pushStartTime;
    }

    public void setPushStartTime(String pushStartTime) {
        this.pushStartTime = pushStartTime;
    }

    public String getPushEndTime() {
        return pushEndTime;
    }

    public void setPushEndTime(String pushEndTime) {
        this.pushEndTime = pushEndTime;
    }

    public String getPushDay() {
        return pushDay;
    }

    public void setPushDay(String pushDay) {
        this.pushDay = pushDay;
    }

    /**
     * Declared explicitly because adding the seven-argument constructor removes the implicit one;
     * without it, new MessageSetupDataForm() would no longer compile. It leaves every field null.
     */
    public MessageSetupDataForm() {
    }

    /**
     * The arguments are positional and all String, so swapping two of them, such as the push start
     * and end times, still compiles. The order is notifyType, notifyMethod, isDIY, pushDay,
     * pushStartTime, pushEndTime, isPush, which differs from the order of the accessors above.
     * Nothing checks that the start time comes before the end time.
     */
    public MessageSetupDataForm(String notifyType, String notifyMethod, String isDIY, String pushDay, String pushStartTime, String pushEndTime, String isPush) {
        this.notifyType = notifyType;
        this.notifyMethod = notifyMethod;
        this.isDIY = isDIY;
        this.pushDay = pushDay;
        this.pushStartTime = pushStartTime;
        this.pushEndTime = pushEndTime;
        this.isPush = isPush;
    }
}
