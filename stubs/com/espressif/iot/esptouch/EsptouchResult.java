/** Plain stand-in for EsptouchResult of the ESP-Touch library (not served by any registry here): a run's result. */
package com.espressif.iot.esptouch;

public class EsptouchResult implements IEsptouchResult {

    private final boolean suc;
    private final String bssid;

    public EsptouchResult(boolean suc, String bssid) {
        this.suc = suc;
        this.bssid = bssid;
    }

    @Override
    public boolean isSuc() {
        return suc;
    }

    @Override
    public String getBssid() {
        return bssid;
    }
}
