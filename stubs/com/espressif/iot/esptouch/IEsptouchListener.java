/** Plain stand-in for IEsptouchListener of the ESP-Touch library (not served by any registry here): told of each device that answers during a run. */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
