/*
 * Stateless static helpers for sizes, version, network, files, exiting the app and the patch
 * event.
 */
package com.ralraro.commonframe.utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.ralraro.commonframe.base.base.AppManager;
import com.ralraro.company.bean.event.TinkerEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 常用工具：版本号、网络、文件、尺寸与退出应用
 */
public class BaseUtil {

    public interface OnViewListener {
        void onView(int width, int height);
    }

    /**
     * 控件布局完成后回调其宽高
     */
    public static void getViewWidth(final View view, final OnViewListener listener) {
        // Posting to the view runs the callback after the pending layout pass, so a view that was
        // just added reports its laid-out size and not 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onView(view.getWidth(), view.getHeight());
            }
        });
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. Example: 3 dp at density 1.5 is 4.5, which gives
        // 5 and not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package cannot be found.
            return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is up, which gives false.
        return info != null && info.isConnected();
    }

    public static void killMyself(Activity activity) {
        // Order: first every activity AppManager tracks, then the passed one in case it is not
        // tracked, then the process itself.
        AppManager.getAppManager().finishAllActivity();
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static void deleteApk(String path) {
        new File(path).delete();
    }

    /**
     * 安装补丁包。补丁引擎不在本工程中，安装结果以失败码 -1 经 TinkerEvent 送回，如同引擎的结果
     */
    public static void installPatch(Context context, String path) {
        EventBus.getDefault().post(new TinkerEvent(-1));
    }
}
