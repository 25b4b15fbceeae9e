/**
 * Stand-in for GeocodeSearch of AMap's search SDK (the served versions predate the API the map screens
 * use): the screens build it and register their listener; they start no geocode search, so nothing is
 * ever answered. The constructor declares AMapException because the screens catch it.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        // The listener is only stored and nothing here ever calls it, whereas AMap's GeocodeSearch
        // answers its async searches through it.
        this.listener = listener;
    }

    public interface OnGeocodeSearchListener {
        /** 经纬度转换成地址 */
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        /** 地址转换成经纬度 */
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
