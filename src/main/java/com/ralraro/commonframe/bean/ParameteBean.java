/*
 * Holds the parameter set of a water-pressure device: the alarm thresholds, variation and interval
 * as doubles, and a report count and three angle values as ints. All fields are primitives, so
 * missing values read 0 rather than null and cannot be told apart from a real zero.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：水压设备参数配置
 */
public class ParameteBean {
    private double alarmThrdHigh;
    private double alarmThrdLow;
    private double alarmVaration;
    private double timeInterval;
    private int reportedCount;
    private int angleX;
    private int angleY;
    private int angleZ;

    public double getAlarmThrdHigh() {
        return alarmThrdHigh;
    }

    public double getAlarmThrdLow() {
        return alarmThrdLow;
    }

    public double getAlarmVaration() {
        return alarmVaration;
    }

    public double getTimeInterval() {
        return timeInterval;
    }

    public int getReportedCount() {
        return reportedCount;
    }

    public int getAngleX() {
        return angleX;
    }

    public int getAngleY() {
        return angleY;
    }

    public int getAngleZ() {
        return angleZ;
    }
}
