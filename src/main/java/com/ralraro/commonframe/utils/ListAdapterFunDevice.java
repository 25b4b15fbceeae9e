/*
 * Holds only the callback interface for the device list rows. Each method receives the FunDevice
 * of the row whose button was pressed, and the adapter forwards the event to whichever screen
 * implements it.
 */
package com.ralraro.commonframe.utils;

import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

/**
 * 摄像头设备列表的条目操作
 */
public class ListAdapterFunDevice {

    /**
     * 设备列表一行上各操作按钮的回调
     */
    public interface OnFunDeviceItemClickListener {
        void onFunDeviceControlClicked(FunDevice funDevice);

        void onFunDeviceConnectClicked(FunDevice funDevice);

        void onFunDeviceAlarmClicked(FunDevice funDevice);

        void onFunDeviceRenameClicked(FunDevice funDevice);

        void onFunDeviceRemoveClicked(FunDevice funDevice);

        void onFunDeviceTransComClicked(FunDevice funDevice);

        void onFunDeviceWakeUp(FunDevice funDevice);

        void onFunDevice433Control(FunDevice funDevice);

        void onFunDevice433AddSub(FunDevice funDevice);
    }
}
