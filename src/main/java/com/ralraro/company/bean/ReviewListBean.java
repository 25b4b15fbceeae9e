package com.ralraro.company.bean;

/**
 * 描述：复核记录
 */
public class ReviewListBean {
    private String recheckId;
    private String deviceId;
    private String siteId;

    public String getRecheckId() {
        return recheckId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSiteId() {
        return siteId;
    }
}
