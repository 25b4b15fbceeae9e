/*
 * Lazily created singleton that wraps the system WifiManager. It finds a scan entry by SSID and
 * reads the current gateway address, which MyUtils formats as dotted text.
 */
package com.ralraro.commonframe.lib.funsdk.support.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 读取手机当前的 WiFi 信息
 */
public class DeviceWifiManager {

    private static DeviceWifiManager sInstance;
    private final WifiManager mWifiManager;

    private DeviceWifiManager(Context context) {
        // Taking the application context means the singleton never keeps a passed-in Activity
        // alive.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized DeviceWifiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceWifiManager(context);
        }
        return sInstance;
    }

    /**
     * 最近一次扫描中名为 ssid 的网络，没有时为 null
     */
    public ScanResult getCurScanResult(String ssid) {
        List<ScanResult> results = mWifiManager.getScanResults();
        // Returns null when either value is null. The list holds the results of the last completed
        // scan; this call does not start a new one.
        if (results == null || ssid == null) {
            return null;
        }
        for (ScanResult result : results) {
            // Matching is exact and case-sensitive. When several access points share an SSID, the
            // first entry in the list wins.
            if (ssid.equals(result.SSID)) {
                return result;
            }
        }
        return null;
    }

    /**
     * 当前 WiFi 的网关地址；未连 WiFi 时为 "0.0.0.0"
     */
    public String getGatewayIp() {
        DhcpInfo info = mWifiManager.getDhcpInfo();
        return MyUtils.formatIpAddress(info == null ? 0 : info.gateway);
    }
}
