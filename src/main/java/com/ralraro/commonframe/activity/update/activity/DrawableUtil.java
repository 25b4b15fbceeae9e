/*
 * Builds a new filled rectangle drawable with the same corner radius on all four corners. Each
 * call returns a fresh instance, so changing one never affects another.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 纯色圆角背景
 */
public class DrawableUtil {

    /**
     * @param radius 圆角半径（像素）
     * @param color  填充色
     */
    public static Drawable getDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
