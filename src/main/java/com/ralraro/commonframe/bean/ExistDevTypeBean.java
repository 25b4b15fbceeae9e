/*
 * Describes one group that already has devices: its id, name and picture, its default and fire
 * flags, and a local selection flag. groupId and state have setters, so callers can rewrite them.
 * picUrl and fireState stay as received.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：已有设备的分组（设备类型）
 */
public class ExistDevTypeBean {

    private String groupId;
    private String groupName;
    private String picUrl;
    /**
     * "1" 为默认分组
     */
    private String state;
    /**
     * "1" 该分组有火警
     */
    private String fireState;
    /**
     * 是否选中，本地状态
     */
    private boolean isSelect;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFireState() {
        return fireState;
    }

    /**
     * This is false on every new instance, and only setIsSelect changes it.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
