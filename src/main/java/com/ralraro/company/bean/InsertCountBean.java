/*
 * Holds two integer counts, one for sites and one for devices, set and read through plain
 * accessors; both start at zero until set.
 */
package com.ralraro.company.bean;

/**
 * 描述：设备库统计 站点统计数量
 */
public class InsertCountBean {

    private int siteCount;
    private int devCount;

    public int getSiteCount() {
        return siteCount;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
    }

    public int getDevCount() {
        return devCount;
    }

    public void setDevCount(int devCount) {
        this.devCount = devCount;
    }
}
