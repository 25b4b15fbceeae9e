/*
 * Carries one device alarm record for the alarm review screen. Every field, including the state
 * flag, is kept as text, and with no setters the values come only from reflective filling.
 */
package com.ralraro.company.bean;

/**
 * 描述：告警复核 设备的报警记录
 */
public class AlarmReviewBean {
    private String alarmTime;//报警时间
    private String alarmReason;//报警原因
    private String alarmTypeValue;//报警类型
    private String deviceState;//0异常 1报警

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getAlarmTypeValue() {
        return alarmTypeValue;
    }

    public String getDeviceState() {
        return deviceState;
    }
}
