/** Stand-in for TouchNetUtil of the ESP-Touch library (not served by any registry here): the SSID and BSSID of the connected WiFi as bytes. */
package com.espressif.iot.esptouch.util;

import android.net.wifi.WifiInfo;

public class TouchNetUtil {

    /** The SSID's bytes, without the quotes Android puts around an SSID it can read as UTF-8. */
    public static byte[] getOriginalSsidBytes(WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ByteUtil.getBytesByString(ssid);
    }

    /** "aa:bb:cc:dd:ee:ff" as 6 bytes. */
    public static byte[] parseBssid2bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
