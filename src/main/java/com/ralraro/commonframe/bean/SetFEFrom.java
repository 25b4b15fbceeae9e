/*
 * Extinguisher settings form built through setters only: a device name, low and high thresholds,
 * four alarm switches and an interval cycle string.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：灭火器设置表单，整体转成 JSON 提交
 */
public class SetFEFrom {
    private String deviceName;
    /**
     * Both thresholds default to 0.0 and are stored exactly as given; nothing checks their order
     * against each other.
     */
    private double thresholdLow;
    private double thresholdHigh;
    /**
     * The alarm switches default to false, so each alarm stays off unless its setter is called
     * with true.
     */
    private boolean alarmLowV;
    private boolean alarmLow;
    private boolean alarmHigh;
    private boolean alarmMove;
    private String intervalCycle;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setThresholdLow(double thresholdLow) {
        this.thresholdLow = thresholdLow;
    }

    public void setThresholdHigh(double thresholdHigh) {
        this.thresholdHigh = thresholdHigh;
    }

    public void setAlarmLowV(boolean alarmLowV) {
        this.alarmLowV = alarmLowV;
    }

    public void setAlarmLow(boolean alarmLow) {
        this.alarmLow = alarmLow;
    }

    public void setAlarmHigh(boolean alarmHigh) {
        this.alarmHigh = alarmHigh;
    }

    public void setAlarmMove(boolean alarmMove) {
        this.alarmMove = alarmMove;
    }

    public void setIntervalCycle(String intervalCycle) {
        this.intervalCycle = intervalCycle;
    }
}
