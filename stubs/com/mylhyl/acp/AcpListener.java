/** Stand-in for the AcpListener of the Acp permission library (not served by any registry here): told whether every asked permission was granted, or which were denied. */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
