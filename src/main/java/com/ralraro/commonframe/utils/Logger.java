/*
 * Thin wrappers over android.util.Log that write the text null for a null message, so a log line
 * is always written.
 */
package com.ralraro.commonframe.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
