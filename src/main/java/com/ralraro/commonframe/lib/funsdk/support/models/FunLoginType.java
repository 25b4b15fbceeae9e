package com.ralraro.commonframe.lib.funsdk.support.models;

/**
 * 设备的登录方式
 */
public enum FunLoginType {
    /** 经互联网（云端）按序列号登录，设备记为远程设备 */
    LOGIN_BY_INTENTT
}
