/*
 * Carries one alarm list entry: a numeric record id, a report type, a time, and the reported
 * location nested in LocationVOBean. All members are read-only.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：我的报警列表项，reportedType 1 警情上报，2 隐患上报
 */
public class MyAlarmBean {

    private int recordId;
    /**
     * A String code, so the 1 and 2 types are compared as text, not as ints.
     */
    private String reportedType;
    private String time;
    private LocationVOBean locationVO;

    public int getRecordId() {
        return recordId;
    }

    public String getReportedType() {
        return reportedType;
    }

    public String getTime() {
        return time;
    }

    public LocationVOBean getLocationVO() {
        return locationVO;
    }

    /**
     * 上报位置
     */
    public static class LocationVOBean {
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
