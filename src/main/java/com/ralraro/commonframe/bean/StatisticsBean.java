/*
 * Device counts for a summary: total, fire, online and offline. The class does not relate the
 * counts to each other; each is read as given and is 0 if not filled.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：设备数量统计
 */
public class StatisticsBean {
    private int devCount;
    private int fireCount;
    private int onLineCount;
    private int offLineCount;

    public int getDevCount() {
        return devCount;
    }

    public int getFireCount() {
        return fireCount;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public int getOffLineCount() {
        return offLineCount;
    }
}
