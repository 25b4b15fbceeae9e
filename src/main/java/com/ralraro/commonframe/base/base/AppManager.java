/*
 * Process-wide list of open activities: screens add and remove themselves, and finishAllActivity
 * closes every one still listed.
 */
package com.ralraro.commonframe.base.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的界面，退出登录时一并关闭
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that a removeActivity call made while finishing cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
