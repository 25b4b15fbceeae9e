/**
 * Stand-in for PoiItem of AMap's search SDK (the served versions predate the API the map screens use):
 * one place of a POI search, holding its name, snippet (address), province, city, district, codes and
 * point.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String adCode;
    private final String cityCode;
    private final LatLonPoint latLonPoint;

    /**
     * AMap's own PoiItem is built from an id, point, title and snippet, and gets its province,
     * city and codes through setters. This one takes them all here, final, and has no id.
     */
    public PoiItem(String title, String snippet, String provinceName, String cityName, String adName,
                   String adCode, String cityCode, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
