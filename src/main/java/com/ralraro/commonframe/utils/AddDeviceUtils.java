/*
 * Fills popup menus with fixed labels and handles clicks by comparing the clicked text with those
 * same constants, so each label is also its action key. AddDevice opens a screen for each item,
 * while AddManage passes the choice to the caller's AddManageBack.
 */
package com.ralraro.commonframe.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralraro.commonframe.activity.home.activity.NewAddDeviceActivity;
import com.ralraro.commonframe.activity.home.activity.NewAddSiteActivity;

/**
 * 为右上角菜单填入条目并处理点击
 */
public class AddDeviceUtils {

    /**
     * These strings are both what the menu shows and what onItemClick compares against, so
     * renaming one also changes how clicks are dispatched.
     */
    private static final String ADD_DEVICE = "添加设备";
    private static final String ADD_SITE = "添加场所";
    private static final String ADD_MANAGE = "添加关联";
    private static final String DEL_MANAGE = "删除关联";

    /**
     * “+” 菜单：添加设备（选设备类型再扫码）、添加场所
     */
    public void AddDevice(TitlePopupMenu titlePopup, final Activity activity) {
        titlePopup.addItem(null, ADD_DEVICE);
        titlePopup.addItem(null, ADD_SITE);
        titlePopup.setItemOnClickListener(new TitlePopupMenu.OnItemOnClickListener() {
            @Override
            public void onItemClick(String content) {
                // Text that matches no constant is ignored.
                if (ADD_DEVICE.equals(content)) {
                    activity.startActivity(new Intent(activity, NewAddDeviceActivity.class));
                } else if (ADD_SITE.equals(content)) {
                    activity.startActivity(new Intent(activity, NewAddSiteActivity.class));
                }
            }
        });
    }

    /**
     * 关联设备的“管理”菜单：添加关联、删除关联，分别交给 back.add / back.del
     */
    public void AddManage(ManagePopupMenu manageMenu, Activity activity, final AddManageBack back) {
        manageMenu.addItem(null, ADD_MANAGE);
        manageMenu.addItem(null, DEL_MANAGE);
        manageMenu.setItemOnClickListener(new TitlePopupMenu.OnItemOnClickListener() {
            @Override
            public void onItemClick(String content) {
                // Each recognised click calls exactly one callback method; the menu itself does
                // nothing else.
                if (ADD_MANAGE.equals(content)) {
                    back.add();
                } else if (DEL_MANAGE.equals(content)) {
                    back.del();
                }
            }
        });
    }

    /**
     * Implemented by the caller to run the add or delete flow chosen from the manage menu.
     */
    public interface AddManageBack {
        void add();

        void del();
    }
}
