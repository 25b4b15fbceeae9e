/*
 * Reuses ChristmasView's timing, fading and random sizes and overrides only the path, so offset
 * now chooses the vertical lane and swing moves the bubble up and down.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

/**
 * 横向吹出的气泡：每次 addBubble 从左边放出一个气泡，上下轻摆着飘到右边并渐渐消失。
 */
public class HorizontalChristmasView extends ChristmasView {

    public HorizontalChristmasView(Context context) {
        super(context);
    }

    public HorizontalChristmasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalChristmasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void position(Bubble bubble, float t, int width, int height, PointF out) {
        // x runs from one radius left of the view to one radius past its right edge; with width
        // 500 and radius 10, that is -10 to 510.
        out.x = -bubble.radius + t * (width + 2 * bubble.radius);
        // One full sine period over the trip: up, back to the lane at t = 0.5, then down.
        out.y = height * bubble.offset + (float) Math.sin(t * 2 * Math.PI) * bubble.swing;
    }
}
