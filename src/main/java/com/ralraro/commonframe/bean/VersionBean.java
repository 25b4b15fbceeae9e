/*
 * Read-only version info: a display string and an int number, both of which keep their defaults
 * (null and 0) when not filled.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：版本信息
 */
public class VersionBean {

    /**
     * 版本名，如 1.0.3
     */
    private String versionCode;
    /**
     * 版本号，与本地 versionCode 比较
     */
    private int versionNum;

    public String getVersionCode() {
        return versionCode;
    }

    public int getVersionNum() {
        return versionNum;
    }
}
