/*
 * Summarizes one review record for a list row. It keeps the review, device and site ids alongside
 * the device name, the result and the review time.
 */
package com.ralraro.company.bean;

/**
 * 描述：复核记录
 */
public class ReviewListBean {
    private String recheckId;
    private String deviceId;
    private String siteId;
    private String deviceName;
    private String reviewResult;//复核结果
    private String recheckTime;//复核时间

    public String getRecheckId() {
        return recheckId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public String getRecheckTime() {
        return recheckTime;
    }
}
