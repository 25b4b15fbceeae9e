/*
 * Mutable record of one camera. Callers fill in the public network, type and status fields
 * directly. The constructor hands out a sequential id that is fixed for the object's lifetime.
 */
package com.ralraro.commonframe.lib.funsdk.support.models;

import android.text.TextUtils;

/**
 * FunSupport 掌握的一台摄像头：序列号、网络信息、类型与状态
 */
public class FunDevice {

    /**
     * Counter behind every id. It starts at 1 and only grows for the life of the process.
     */
    private static int sNextId = 1;

    /** 本进程内的编号，界面间用它传递设备 */
    private final int id;
    public String devSn;
    public String devName;
    public String devMac;
    public String devIp;
    public FunDevType devType = FunDevType.EE_DEV_UNKNOWN;
    public FunDevStatus devStatus = FunDevStatus.STATUS_UNKNOWN;
    /** 经互联网访问（按序列号）；否则在局域网内按 IP 访问 */
    public boolean isRemote;
    /** 当前通道 */
    public int CurrChannel = 0;
    /** 状态说明，查询失败时记下错误码 */
    String statusMore = "";

    public FunDevice(String devSn) {
        // Locking on the class makes the read and increment one step, so devices built on
        // different threads never receive the same id.
        synchronized (FunDevice.class) {
            id = sNextId++;
        }
        this.devSn = devSn;
    }

    public int getId() {
        return id;
    }

    public String getDevSn() {
        return devSn;
    }

    /**
     * 没有名称时显示序列号
     */
    public String getDevName() {
        // TextUtils.isEmpty treats both a null name and a zero-length name as missing. For
        // example, devName null with devSn "123" displays "123".
        return TextUtils.isEmpty(devName) ? devSn : devName;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getDevIP() {
        return devIp;
    }

    public String getStatusMore() {
        return statusMore;
    }

    public void setStatusMore(String statusMore) {
        this.statusMore = statusMore;
    }
}
