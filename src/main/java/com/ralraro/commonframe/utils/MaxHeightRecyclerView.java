/*
 * Reads the height cap once in the constructor. onMeasure then rewrites the height spec to AT_MOST
 * cap whenever the parent leaves the height open or offers more than the cap. The list therefore
 * wraps its content until it reaches the cap and scrolls inside it after that.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 限制最大高度的 RecyclerView：内容少时随内容高度，超过上限后在上限内滚动。
 * 上限取布局里的 android:maxHeight，未设置时为屏幕高度的一半。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        mMaxHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
        // getDimensionPixelSize returns the default 0 when maxHeight is unset. Example: a 1920 px
        // tall screen gives a 960 px cap.
        if (mMaxHeight <= 0) {
            mMaxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        int mode = MeasureSpec.getMode(heightSpec);
        // Example with a 600 px cap: EXACTLY 800 becomes AT_MOST 600, and UNSPECIFIED (for example
        // inside a ScrollView) also becomes AT_MOST 600. AT_MOST 400 and EXACTLY 500 are passed on
        // unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
