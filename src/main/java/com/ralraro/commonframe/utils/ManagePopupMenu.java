/*
 * Adds no behaviour of its own. Items, the click listener and show all come from TitlePopupMenu,
 * which is built with the given size.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;

/**
 * 关联设备管理页右上角的“管理”菜单（添加关联 / 删除关联），与标题栏下拉菜单样式相同
 */
public class ManagePopupMenu extends TitlePopupMenu {

    public ManagePopupMenu(Context context, int width, int height) {
        super(context, width, height);
    }
}
