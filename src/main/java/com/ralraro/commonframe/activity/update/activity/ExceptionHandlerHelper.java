/*
 * Supplies one shared ExceptionHandler that only logs the exception, with its stack trace, under
 * the tag update; every caller gets the same instance.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.util.Log;

/**
 * 提供更新弹窗使用的 ExceptionHandler：把异常记入日志
 */
public class ExceptionHandlerHelper {

    private static final ExceptionHandler INSTANCE = new ExceptionHandler() {
        @Override
        public void onException(Exception e) {
            Log.e("update", "更新弹窗出错", e);
        }
    };

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }
}
