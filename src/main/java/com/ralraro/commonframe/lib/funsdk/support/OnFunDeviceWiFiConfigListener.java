/*
 * Single callback fired when quick WiFi configuration succeeds, handing over the device that
 * joined the network.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

/**
 * WiFi 快速配置成功：device 为连上网络的设备，设备信息读不出时为 null
 */
public interface OnFunDeviceWiFiConfigListener {

    void onDeviceWiFiConfigSetted(FunDevice device);
}
