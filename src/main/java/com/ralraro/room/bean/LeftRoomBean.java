/*
 * Holds one control room in the left-hand schedule list, with a permission code and a selection
 * flag that can change.
 */
package com.ralraro.room.bean;

/**
 * 描述：排班 左侧消控室
 */
public class LeftRoomBean {
    private int id;
    private String controlRoomName;
    private int isPermission;//0没有权限
    /**
     * Starts false, and setIsShow is the only way to change it.
     */
    private boolean isShow;//是否选中

    public int getId() {
        return id;
    }

    public String getControlRoomName() {
        return controlRoomName;
    }

    public int getIsPermission() {
        return isPermission;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
