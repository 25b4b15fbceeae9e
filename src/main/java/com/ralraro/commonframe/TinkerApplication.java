/*
 * Holds the process-wide state the rest of the app reaches through static calls. onCreate stores
 * the single Application instance and starts Hawk, so every static helper here needs onCreate to
 * have run first, or `instance` is still null. getSharedP and setSharedP read and write booleans
 * in the private "commonframe" preferences file. initCamera hands the same instance to FunSupport
 * and then raises isCameraInit for callers to check.
 */
package com.ralraro.commonframe;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;

/**
 * 应用入口：初始化 Hawk 存储，提供全局 Context、简单开关存储与摄像头 SDK 的初始化
 */
public class TinkerApplication extends Application {

    private static TinkerApplication instance;
    /**
     * 摄像头 SDK 是否已初始化
     */
    public static boolean isCameraInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }

    public static TinkerApplication getInstance() {
        return instance;
    }

    public static boolean getSharedP(String key, boolean defValue) {
        return instance.getSharedPreferences("commonframe", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setSharedP(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // immediate getSharedP already sees the new value.
        instance.getSharedPreferences("commonframe", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * 初始化摄像头 SDK，只做一次
     */
    public static void initCamera() {
        FunSupport.getInstance().init(instance);
        // Set only after init returns, so an exception thrown by init leaves the flag false.
        isCameraInit = true;
    }
}
