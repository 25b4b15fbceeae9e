/*
 * Read-only shift definition: identifiers, name, start and end times as strings, and a display
 * colour. With no setters and no value-taking constructor, the fields stay 0 or null unless filled
 * from outside this class's methods.
 */
package com.ralraro.room.bean;

/**
 * 描述：班次
 */
public class SetClassBean {
    private int id;
    private int schedulingId;
    private String shiftName;
    private String startTime;
    private String endTime;
    private String styleColor;

    public int getId() {
        return id;
    }

    public int getSchedulingId() {
        return schedulingId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStyleColor() {
        return styleColor;
    }
}
