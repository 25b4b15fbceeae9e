/*
 * Holds one duty-room menu entry, its label and icon reference, both read-only.
 */
package com.ralraro.room.bean;

/**
 * 描述：值班室菜单
 */
public class MainRoomBean {
    private String name;
    private String menuIcon;//图标

    public String getName() {
        return name;
    }

    public String getMenuIcon() {
        return menuIcon;
    }
}
