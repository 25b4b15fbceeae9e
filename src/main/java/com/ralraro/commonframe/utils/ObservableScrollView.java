/*
 * Passes every change of horizontal scroll position to a single listener, after
 * HorizontalScrollView has handled it. The listener gets both the new and the old offsets, so it
 * can tell the direction and compare x with how far the view can scroll.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的横向滚动视图（图表横向翻页时判断是否滑到最右端）
 */
public class ObservableScrollView extends HorizontalScrollView {

    /**
     * Only one listener is held. Setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first so the view's own scroll handling is finished before the listener reads
        // anything from it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
