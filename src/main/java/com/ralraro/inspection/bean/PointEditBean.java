/*
 * Holds an existing point's editable data: name, address, coordinates, tag, group, location,
 * region and remark, all as read-only Strings.
 */
package com.ralraro.inspection.bean;

/**
 * 描述：点位编辑详情，字段与保存点位时提交的一致
 */
public class PointEditBean {

    private String ptId;
    private String ptName;
    private String ptAddr;
    /**
     * Latitude and longitude are Strings, not doubles, so any numeric use must parse them first.
     */
    private String ptLat;
    private String ptLng;
    private String deviceId;
    private String grpId;
    private String location;
    private String regionCode;
    private String regionName;
    private String remark;

    public String getPtId() {
        return ptId;
    }

    public String getPtName() {
        return ptName;
    }

    public String getPtAddr() {
        return ptAddr;
    }

    public String getPtLat() {
        return ptLat;
    }

    public String getPtLng() {
        return ptLng;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGrpId() {
        return grpId;
    }

    public String getLocation() {
        return location;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }
}
