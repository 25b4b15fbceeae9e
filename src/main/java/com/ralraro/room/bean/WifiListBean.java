/*
 * Wraps one Android ScanResult with an isShow flag that starts false; the setter is named
 * setScanResults but stores a single result.
 */
package com.ralraro.room.bean;

import android.net.wifi.ScanResult;

public class WifiListBean {
    private ScanResult scanResult;
    private boolean isShow = false;

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResults(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

}
