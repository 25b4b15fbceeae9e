/*
 * Finds the interface named wlan0 and formats its hardware address as colon-separated lowercase
 * hex, returning an empty string otherwise.
 */
package com.ralraro.commonframe.utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 读取本机 WiFi 网卡（wlan0）的 MAC 地址
 */
public class GetMacUtils {

    /**
     * 形如 "aa:bb:cc:dd:ee:ff"；读不到时返回空字符串
     */
    public String getNewMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Every interface except wlan0 is skipped; if none has that name, the loop ends
                // and the method returns an empty string.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // Negative bytes format as unsigned, so (byte)0xAB becomes "ab:".
                    sb.append(String.format("%02x:", b));
                }
                if (sb.length() > 0) {
                    // Drops the trailing colon left by the loop.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
