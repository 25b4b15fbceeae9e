/*
 * Represents a device that can be picked for push settings. id and deviceName arrive read-only,
 * and isClick is a local selection flag that starts false and changes only through setIsClick.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：场所下可设置推送的设备
 */
public class DeviceNameBean {

    private String id;
    /**
     * 设备名称，供设备选择列表显示
     */
    private String deviceName;
    /**
     * 是否选中，本地状态
     */
    private boolean isClick;

    public String getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
