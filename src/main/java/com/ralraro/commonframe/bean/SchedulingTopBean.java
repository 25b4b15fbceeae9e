/*
 * One day of the duty calendar: a time string, a status string and the keeper id, which is an
 * Integer and may be null.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：值班日历
 */
public class SchedulingTopBean {
    private String time;
    private String status;
    private Integer watchKeeperId;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public Integer getWatchKeeperId() {
        return watchKeeperId;
    }
}
