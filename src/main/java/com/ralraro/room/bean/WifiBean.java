/*
 * Pairs a network's name with its BSSID. It is Serializable so that AddWifiActivity can return a
 * list of them in an Intent extra.
 */
package com.ralraro.room.bean;

import java.io.Serializable;

/**
 * 描述：选中的Wi-Fi
 */
public class WifiBean implements Serializable {
    private String ssid;
    /**
     * Entries can share an ssid and still differ here, since this value identifies the access
     * point.
     */
    private String bssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
