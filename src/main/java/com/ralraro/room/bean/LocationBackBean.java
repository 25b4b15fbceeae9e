/*
 * Carries the location picked for an office site: its coordinates, address and region parts.
 */
package com.ralraro.room.bean;

/**
 * 描述：办公地点设置 选中的位置
 */
public class LocationBackBean {
    private double longitude;
    private double latitude;
    private String address;
    private String adCode;
    private String city;
    private String district;
    private String province;

    /**
     * Sets all seven fields in one call, so a new pick replaces every part at once; before any
     * call the coordinates read 0.0 and the text fields read null.
     */
    public void setBackLocation(double longitude, double latitude, String address, String adCode, String city, String district, String province) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.adCode = adCode;
        this.city = city;
        this.district = district;
        this.province = province;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
