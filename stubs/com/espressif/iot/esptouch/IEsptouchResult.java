/** Plain stand-in for IEsptouchResult of the ESP-Touch library (not served by any registry here): the answer of one device to a WiFi configuration run. */
package com.espressif.iot.esptouch;

public interface IEsptouchResult {

    /** Whether a device answered and took the WiFi settings. */
    boolean isSuc();

    /** BSSID of the device that answered, null if none did. */
    String getBssid();
}
