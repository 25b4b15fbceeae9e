/*
 * Callback pair that reports whether a sub-device command failed or succeeded. Each callback
 * passes the device and the raw SDK message content.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import com.lib.MsgContent;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;

/**
 * 子设备命令（添加、控制）的结果；msgContent.str 为命令名，pData 为设备返回的数据
 */
public interface OnAddSubDeviceResultListener {

    void onAddSubDeviceFailed(FunDevice funDevice, MsgContent msgContent);

    void onAddSubDeviceSuccess(FunDevice funDevice, MsgContent msgContent);
}
