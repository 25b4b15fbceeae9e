/*
 * Single-method callback for passing a caught Exception to its handler.
 */
package com.ralraro.commonframe.activity.update.activity;

/**
 * 更新弹窗内部出错时的处理者
 */
public interface ExceptionHandler {

    void onException(Exception e);
}
