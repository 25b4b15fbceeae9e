/*
 * Carries one selected time as a string, which stays null until setSelectTime is called.
 */
package com.ralraro.company.bean.event;

public class SelectTimeEvent {
    private String selectTime;

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }
}
