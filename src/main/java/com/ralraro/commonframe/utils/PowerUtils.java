/*
 * Reports whether the system location setting is on. It returns true if either the GPS provider or
 * the network provider is enabled, and false when the location service cannot be obtained.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位相关的开关检查
 */
public class PowerUtils {

    /**
     * 系统定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isGPSAvailable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
