/*
 * Carries one punch request: the rule set it belongs to, the device position, the connected
 * network, the punch direction and the work times. Every field is set-only, so nothing in this
 * class reads them.
 */
package com.ralraro.room.bean;

/**
 * 描述：打卡
 */
public class PutClockInBean {
    private int id;
    private int schedulingId;
    private String latitude;
    private String longitude;
    private String wifi;//BSSID
    private int punchType;//1上班 2下班
    /**
     * Both work times are plain strings, and no format is enforced here.
     */
    private String startWorkTime;
    private String offWorkTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }
}
