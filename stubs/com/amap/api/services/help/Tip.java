/**
 * Stand-in for Tip of AMap's search SDK (the served versions predate the API the map screens use): one
 * input tip, holding its name, district, address, adcode and point (may be null).
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String name;
    private final String district;
    private final String address;
    private final String adcode;
    private final LatLonPoint point;

    public Tip(String name, String district, String address, String adcode, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.adcode = adcode;
        this.point = point;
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

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
