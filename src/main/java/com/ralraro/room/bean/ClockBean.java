/*
 * Holds today's scheduled shift times and the punch times for clocking in and out.
 */
package com.ralraro.room.bean;

/**
 * 描述：考勤打卡 当天班次与打卡时间
 */
public class ClockBean {
    private int id;
    /**
     * Boxed so that null can mean no schedule; unboxing it into an int while it is null throws a
     * NullPointerException.
     */
    private Integer schedulingId;//消控室id，为空未排班
    private String startTime;//上班时间
    private String offTime;//下班时间
    private String startWorkTime;//上班打卡时间
    private String offWorkTime;//下班打卡时间

    public int getId() {
        return id;
    }

    public Integer getSchedulingId() {
        return schedulingId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getOffTime() {
        return offTime;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }
}
