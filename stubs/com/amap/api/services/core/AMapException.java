/**
 * Stand-in for AMapException of AMap's search SDK (the served versions predate the API the map screens
 * use). The stand-in searches cannot reach AMap's web service (no network here), so every search answers
 * its listener with CODE_AMAP_CLIENT_NETWORK_UNREACHABLE (1804) instead of CODE_AMAP_SUCCESS (1000).
 * The search constructors and requestInputtips declare this checked exception, as the screens catch it.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** 搜索成功 */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** 网络不可达：本替身的每次搜索都以此码回调 */
    public static final int CODE_AMAP_CLIENT_NETWORK_UNREACHABLE = 1804;
}
