/*
 * A mutable year, month and day triple that stands for one calendar mark.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：日历上标记的年月日
 */
public class SelectDataBean {

    private int startYear;
    /**
     * A plain int with no range check, so the caller decides whether months count from 0 or from
     * 1.
     */
    private int startMonth;
    private int startDay;

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
