/*
 * Opens this app's page in system settings, choosing the notification page or the app details page
 * depending on the API level.
 */
package com.ralraro.commonframe.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转到系统设置
 */
public class GoSystemSetting {

    /**
     * 打开本应用的通知设置；8.0 以下没有该页面，打开应用详情页
     */
    public void goSystemNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // EXTRA_APP_PACKAGE tells settings which app's notification page to show.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI tells settings which app's details page to show.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // NEW_TASK opens settings in its own task rather than on top of the caller's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
