/*
 * Holds one shift with a name, an HH:mm start and end, and a colour; only the two times can change
 * after creation.
 */
package com.ralraro.room.bean;

/**
 * 描述：班次（新增消控室时的默认班次）
 */
public class DefaultClassBean {
    private String id;
    private String shiftName;
    private String startTime;//HH:mm
    private String endTime;//HH:mm
    private String styleColor;//颜色

    public String getId() {
        return id;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Setters exist only for the times, so an edited shift keeps its id, name and colour.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStyleColor() {
        return styleColor;
    }
}
