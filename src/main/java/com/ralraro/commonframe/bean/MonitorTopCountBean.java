/*
 * Holds the summary counts for the monitoring view: the device and fire counts as ints, and the
 * abnormal, malfunction and hidden counts as strings.
 */
package com.ralraro.commonframe.bean;

/**
 * desc   : 返回 监控模块 统计数据   top count
 */

public class MonitorTopCountBean {

    /**
     * As primitive ints, these two counts read 0 when unset, while the three string counts read
     * null. A caller that totals them must parse the strings and handle null before adding.
     */
    private int devCount;
    private int fireCount;
    private String abnormalCount;
    private String malfunctionCount;
    private String hiddenCount;

    public int getDevCount() {
        return devCount;
    }

    public void setDevCount(int devCount) {
        this.devCount = devCount;
    }

    public int getFireCount() {
        return fireCount;
    }

    public void setFireCount(int fireCount) {
        this.fireCount = fireCount;
    }

    public String getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(String abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public String getMalfunctionCount() {
        return malfunctionCount;
    }

    public void setMalfunctionCount(String malfunctionCount) {
        this.malfunctionCount = malfunctionCount;
    }

    public String getHiddenCount() {
        return hiddenCount;
    }

    public void setHiddenCount(String hiddenCount) {
        this.hiddenCount = hiddenCount;
    }
}
