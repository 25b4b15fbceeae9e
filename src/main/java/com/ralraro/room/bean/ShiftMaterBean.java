/*
 * Read-only record of one day's shift and its work times. It holds the planned start and end, the
 * recorded start and off times, and a remark. All values are strings with getters only, so unset
 * ones come back as null.
 */
package com.ralraro.room.bean;

/**
 * 描述：当天班次与打卡
 */
public class ShiftMaterBean {
    private String shiftName;
    private String styleColor;
    private String startTime;
    private String endTime;
    /**
     * Kept apart from startTime and endTime, so the planned bounds and the recorded times can
     * differ.
     */
    private String startWorkTime;
    private String offWorkTime;
    private String detail;//备注

    public String getShiftName() {
        return shiftName;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getDetail() {
        return detail;
    }
}
