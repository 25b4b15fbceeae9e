/*
 * Holds the details of one fire control room: its location, contacts, administrator and shifts.
 * Coordinates are kept as text, unlike the doubles in LocationBackBean.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：消控室详情
 */
public class ClassDetailBean {
    private String schedulingName;//消控室名称
    private String dutyPosition;//值班位置
    private String latitude;
    private String longitude;
    private String address;//详细地址
    private String fixedTelephone;//固定电话
    private String userName;//管理员
    private String userPhone;
    /**
     * Uses DefaultClassBean, the same shift type that PutAddClassBean sends as json, so these
     * shifts carry the same HH:mm times.
     */
    private List<DefaultClassBean> shiftList;//班次

    public String getSchedulingName() {
        return schedulingName;
    }

    public String getDutyPosition() {
        return dutyPosition;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getFixedTelephone() {
        return fixedTelephone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public List<DefaultClassBean> getShiftList() {
        return shiftList;
    }
}
