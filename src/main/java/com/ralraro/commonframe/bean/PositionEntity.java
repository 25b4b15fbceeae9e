/*
 * Holds one place found by a map search: the coordinates, name and address parts are fixed at
 * construction, and only the isShow flag can change afterwards, so a caller can mark the entry.
 * The coordinates are doubles; everything else is a plain string.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：地图搜索结果的位置
 */
public class PositionEntity {
    private double latitue;
    private double longitude;
    private String name;
    private String district;
    private String address;
    private String addCode;
    private String cityCode;
    private String latLonPoint;
    private String province;
    private String city;
    /**
     * The constructor does not set this, so every new entry starts with false until setIsShow is
     * called.
     */
    private boolean isShow;

    /**
     * Each argument goes into the field of the same name; the latitude comes first, then the
     * longitude.
     */
    public PositionEntity(double latitue, double longitude, String name, String district, String address, String addCode, String cityCode, String latLonPoint, String province, String city) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.name = name;
        this.district = district;
        this.address = address;
        this.addCode = addCode;
        this.cityCode = cityCode;
        this.latLonPoint = latLonPoint;
        this.province = province;
        this.city = city;
    }

    public double getLatitue() {
        return latitue;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAddCode() {
        return addCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
