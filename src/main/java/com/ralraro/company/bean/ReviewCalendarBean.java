/*
 * Pairs one day with one event type, both kept as plain strings with getters and setters and no
 * parsing or checks.
 */
package com.ralraro.company.bean;

public class ReviewCalendarBean {

    private String dateDay;//日期
    private String troubleType;//事件类型

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }
}
