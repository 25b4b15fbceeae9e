/*
 * Holds the detail of one device in a fire state: its id, trouble name and trouble state code, its
 * site, location and picture, all as read-only strings.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：火警设备详情
 */
public class FireListDetailBean {

    private String deviceId;
    /**
     * troubleName and troubleState are separate fields, and the name is not computed from the
     * state code here.
     */
    private String troubleName;
    /**
     * "0" 非故障，"1" 故障，"2" 断电，"3" 消音，"4" 联动，"5" 失联
     */
    private String troubleState;
    private String siteName;
    private String siteLocation;
    private String deviceLocation;
    private String picUrl;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTroubleName() {
        return troubleName;
    }

    public String getTroubleState() {
        return troubleState;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLocation() {
        return siteLocation;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
