/*
 * Remembers the last WiFi password entered for each network in a private preferences file keyed by
 * SSID, so a later configuration can prefill it. One shared instance is built lazily from the
 * application object.
 */
package com.ralraro.commonframe.lib.funsdk.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralraro.commonframe.TinkerApplication;

/**
 * 按 WiFi 名称记住输入过的密码，配网时自动填入
 */
public class FunWifiPassword {

    private static FunWifiPassword sInstance;
    private final SharedPreferences mPreferences;

    private FunWifiPassword(Context context) {
        mPreferences = context.getSharedPreferences("fun_wifi_password", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first callers cannot each build their own instance over the same
     * preferences file.
     */
    public static synchronized FunWifiPassword getInstance() {
        if (sInstance == null) {
            sInstance = new FunWifiPassword(TinkerApplication.getInstance());
        }
        return sInstance;
    }

    /**
     * 没有记过时返回空字符串
     */
    public String getPassword(String ssid) {
        return mPreferences.getString(ssid, "");
    }

    public void saveWifiPassword(String ssid, String password) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getPassword right after sees the new value. Saving the same ssid again overwrites the
        // old password.
        mPreferences.edit().putString(ssid, password).apply();
    }
}
