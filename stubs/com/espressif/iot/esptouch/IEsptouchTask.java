/** Plain stand-in for IEsptouchTask of the ESP-Touch library (not served by any registry here): one WiFi configuration run. */
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {

    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    /** Runs on the calling (background) thread until expectCount devices answered (-1: any number) or it ends. */
    List<IEsptouchResult> executeForResults(int expectCount);

    void interrupt();
}
