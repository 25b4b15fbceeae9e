/*
 * Describes one device group in the add-device list. It pairs a received id and name with a
 * selection flag, and only setIsSelect changes that flag.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：添加设备左侧的设备分组
 */
public class DevTypeBean {

    private String groupId;
    private String groupName;
    /**
     * 是否选中，本地状态
     */
    private boolean isSelect;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
