/*
 * Holds, for one person, a total day count and a per-shift breakdown of days with each shift's
 * colour.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：值班统计 每人各班次天数
 */
public class DutyStatisticsBean {
    private String userName;
    /**
     * Stored as given; nothing here sums heavenNumber across attendanceStatisticsVos to produce or
     * check this total.
     */
    private int totalHeaven;//总天数
    private List<AttendanceStatisticsVosBean> attendanceStatisticsVos;

    public String getUserName() {
        return userName;
    }

    public int getTotalHeaven() {
        return totalHeaven;
    }

    public List<AttendanceStatisticsVosBean> getAttendanceStatisticsVos() {
        return attendanceStatisticsVos;
    }

    /**
     * 描述：一个班次
     */
    public static class AttendanceStatisticsVosBean {
        private int heavenNumber;//天数
        private String styleColor;

        public int getHeavenNumber() {
            return heavenNumber;
        }

        public String getStyleColor() {
            return styleColor;
        }
    }
}
