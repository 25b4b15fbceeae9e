/*
 * Holds one day's alarm and exception counts. It has no setters or constructor arguments, so every
 * field keeps its default (0 or null) unless filled reflectively.
 */
package com.ralraro.company.bean;

/**
 * 描述：区域月度报告 近期每天的报警、异常次数
 */
public class AlarmCountBean {
    private int alarmCount;//报警次数
    private int exceptionCount;//异常次数
    private String time;//日期

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public String getTime() {
        return time;
    }
}
