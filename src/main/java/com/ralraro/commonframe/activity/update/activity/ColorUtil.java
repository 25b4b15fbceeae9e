/*
 * Chooses dark or light text for a background colour by weighted brightness; white scores 1.0 and
 * returns true, while black scores 0 and returns false.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.graphics.Color;

/**
 * 颜色判断
 */
public class ColorUtil {

    /**
     * 该颜色作背景时文字是否应该用深色：按亮度（0.299R + 0.587G + 0.114B）超过一半算浅色背景
     */
    public static boolean isTextColorDark(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
