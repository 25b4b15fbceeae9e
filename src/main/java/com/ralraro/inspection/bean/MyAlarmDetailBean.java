/*
 * Holds the full detail of one alarm: the reporter's name and phone, a description, media address
 * strings, and two locations that share the nested LocationBean type. All access is read-only.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：报警详情，alarmType 1 警情，2 隐患；图片、视频为逗号分隔的地址
 */
public class MyAlarmDetailBean {

    private String alarmType;
    private String userName;
    private String mobile;
    private String alarmDesc;
    /**
     * Several addresses share this one String, so a reader must split it on commas; "x,y" gives
     * two entries.
     */
    private String alarmPic;
    private String alarmVideo;
    private LocationBean alertLocation;
    private LocationBean incidentLocation;

    public String getAlarmType() {
        return alarmType;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public String getAlarmPic() {
        return alarmPic;
    }

    public String getAlarmVideo() {
        return alarmVideo;
    }

    public LocationBean getAlertLocation() {
        return alertLocation;
    }

    public LocationBean getIncidentLocation() {
        return incidentLocation;
    }

    /**
     * 报警人位置 / 事发位置
     */
    public static class LocationBean {
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
