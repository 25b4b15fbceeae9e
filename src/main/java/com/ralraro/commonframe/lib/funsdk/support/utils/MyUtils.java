/*
 * Helpers for WiFi setup. One classifies a network's security from its capabilities text; the
 * other formats an integer IPv4 address.
 */
package com.ralraro.commonframe.lib.funsdk.support.utils;

/**
 * WiFi 配置用的小工具
 */
public class MyUtils {

    /**
     * 由 ScanResult.capabilities 得出加密方式：0 不加密，1 WEP，2 WPA，3 WPA2
     */
    public static int getEncrypPasswordType(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        // Checks the strongest type first because mixed networks list several. For example,
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" gives 3, and a bare "RSN" also counts as WPA2.
        if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return 3;
        }
        if (capabilities.contains("WPA")) {
            return 2;
        }
        if (capabilities.contains("WEP")) {
            return 1;
        }
        return 0;
    }

    /**
     * DhcpInfo 中的地址（低字节在前）转成 "a.b.c.d"
     */
    public static String formatIpAddress(int ip) {
        // Takes the lowest byte first. For example, 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }
}
