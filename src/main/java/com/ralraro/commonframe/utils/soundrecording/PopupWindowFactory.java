/*
 * Wraps one PopupWindow around the given view and makes show and hide repeatable: showAtLocation
 * is ignored while the window is up, and dismiss is ignored while it is down.
 */
package com.ralraro.commonframe.utils.soundrecording;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 录音时显示的音量弹窗：包住给定的布局，按内容大小显示，不抢焦点、不拦截触摸（松手事件仍回到按住的按钮）
 */
public class PopupWindowFactory {

    private final PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A transparent background drawable, so only the content view is visible.
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPop.setTouchable(false);
        mPop.setOutsideTouchable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPop.isShowing()) {
            return;
        }
        mPop.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
