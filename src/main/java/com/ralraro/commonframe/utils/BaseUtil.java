/*
 * Static helpers that read the screen size from a context's display metrics and hide the soft
 * keyboard for an activity.
 */
package com.ralraro.commonframe.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具：屏幕尺寸与收起软键盘
 */
public class BaseUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // The value comes from the context's resources, so it follows the current configuration;
        // for example, width and height swap when the device rotates.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 收起软键盘：取当前获得焦点的控件，没有时取窗口的根布局
     */
    public static void closeKeyboard(Activity activity) {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // hideSoftInputFromWindow only needs the window token, and any attached view supplies
            // it, so the decor view works when nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 puts no restriction on hiding, so the keyboard closes even if it was shown
            // explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
