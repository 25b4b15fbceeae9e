/*
 * Builds a shift-swap request. It pairs the requester's shift and date with those of the person
 * being swapped with, held in the be-prefixed fields. It has setters only, so nothing here reads
 * the values back.
 */
package com.ralraro.room.bean;

/**
 * 描述：调班申请
 */
public class PutChangeClassBean {
    /**
     * The int ids default to 0 when their setters are never called.
     */
    private int schedulingId;
    private int shiftId;
    private int beShiftId;
    private String userId;
    private String userName;
    private String userDate;//yyyy-MM-dd
    private String beUserId;
    private String beUserName;
    private String beUserDate;//yyyy-MM-dd

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setBeShiftId(int beShiftId) {
        this.beShiftId = beShiftId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public void setBeUserName(String beUserName) {
        this.beUserName = beUserName;
    }

    public void setBeUserDate(String beUserDate) {
        this.beUserDate = beUserDate;
    }
}
