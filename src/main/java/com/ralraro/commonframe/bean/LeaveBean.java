/*
 * Holds one duty shift on one day, used for calendar marking and leave requests. It has
 * scheduling, watchkeeper and detail ids as ints, plus the date, shift name and colour, status and
 * user. detailId is the only field with a setter, so it is the one value callers can rewrite.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：值班排班（某天的班次），用于日历标记与请假
 */
public class LeaveBean {

    /**
     * 排班 id
     */
    private int schedulingId;
    /**
     * 值班人 id
     */
    private int watchkeeperId;
    /**
     * 排班明细 id，请假时以逗号拼接提交
     */
    private int detailId;
    /**
     * 值班日期，yyyy-MM-dd
     */
    private String onDutyTime;
    /**
     * shiftName and styleColor come together, and nothing here checks the colour format.
     */
    private String shiftName;
    /**
     * 班次颜色，如 "#FF8800"
     */
    private String styleColor;
    private String status;
    private String userId;
    private String userName;

    public int getSchedulingId() {
        return schedulingId;
    }

    public int getWatchkeeperId() {
        return watchkeeperId;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public String getOnDutyTime() {
        return onDutyTime;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
