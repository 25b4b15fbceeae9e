/*
 * Opens the camera playback screen for a FunDevice, passing its serial number as the "deviceId"
 * extra.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.content.Intent;

import com.ralraro.commonframe.activity.device.activity.NewCameraPlayActivity;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

/**
 * 打开摄像头设备的界面
 */
public class DeviceActivitys {

    /**
     * 打开该摄像头的播放页；播放页以序列号作设备号向后台取摄像头信息
     */
    public static void startDeviceActivity(Context context, FunDevice funDevice) {
        // A null device does nothing.
        if (funDevice == null) {
            return;
        }
        Intent intent = new Intent(context, NewCameraPlayActivity.class);
        // The serial number is sent under the key "deviceId", not a separate id field.
        intent.putExtra("deviceId", funDevice.getDevSn());
        context.startActivity(intent);
    }
}
