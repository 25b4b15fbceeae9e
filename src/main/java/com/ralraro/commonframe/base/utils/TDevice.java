/*
 * Static device helpers: a dp-to-pixel conversion, and showing or hiding the soft keyboard for a
 * specific view.
 */
package com.ralraro.commonframe.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备相关：尺寸换算与软键盘
 */
public class TDevice {

    /**
     * Returns the exact float, unlike BaseUtil.dipToPx, which rounds to an int: 10.2 dp at density
     * 3 gives 30.6 here.
     */
    public static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Uses the given view's window token, so it does not depend on which view currently has focus.
     */
    public static void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(View view) {
        // Focus is requested first because the input method shows for the focused view;
        // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
