/**
 * Plain stand-in for EsptouchTask of the ESP-Touch library (not served by any registry here; WiFi
 * provisioning of devices is not rebuilt): no device is listening, so a run sends nothing, no device is
 * reported to the listener, and it returns one result that is not successful.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    /**
     * All four arguments are dropped and nothing keeps them.
     */
    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new EsptouchResult(false, null));
        return results;
    }

    @Override
    public void interrupt() {
    }
}
