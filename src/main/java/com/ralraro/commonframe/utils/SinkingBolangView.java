/*
 * Reuses all of SinkingView's drawing but overrides only the water-line and amplitude hooks.
 * setPercent is redefined as a wave-height scale and does not call super, so the parent's level
 * stays at 0 here.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 水箱里翻动的波浪层：波浪中线在控件中部，setPercent 给出的是波高倍数，1 为平稳时的波高，
 * 大于 1 时浪更高（开机时从 2 回落到 1，浪渐渐平息）。可以在后台线程调用。
 */
public class SinkingBolangView extends SinkingView {

    /**
     * volatile because setPercent may write from a background thread while onDraw reads on the UI
     * thread.
     */
    private volatile float mScale = 1;

    public SinkingBolangView(Context context) {
        super(context);
    }

    public SinkingBolangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SinkingBolangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPercent(float percent) {
        // Only negative values are clamped. Example on a 200 px view: scale 2 gives amplitude 48
        // px and scale 1 gives 24 px.
        mScale = Math.max(0, percent);
        postInvalidate();
    }

    @Override
    protected float getWaterLine(int height) {
        return height / 2f;
    }

    @Override
    protected float getAmplitude(int height) {
        return height * 0.12f * mScale;
    }
}
