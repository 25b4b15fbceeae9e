/**
 * Stand-in for AMapException of AMap's search SDK (the served versions predate the API the map screens
 * use). The stand-in searches answer from the places file with CODE_AMAP_SUCCESS (1000). The search
 * constructors and requestInputtips declare this checked exception, as the screens catch it.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** 搜索成功 */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
