/*
 * Animates independent bubbles without a timer of its own. addBubble records a start time and a
 * random shape. Each onDraw derives every bubble's progress from uptime, draws it, and requests
 * another frame while any bubbles remain. position maps progress to a centre point and is the only
 * hook a subclass overrides to change the path. The paints and mPoint are reused every frame, so
 * drawing allocates nothing.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 空气卫士出风的气泡：每次 addBubble 从底部冒出一个大小、位置随机的气泡，左右轻摆着
 * 升到顶部并渐渐变淡后消失。
 */
public class ChristmasView extends View {

    /**
     * Lifetime of each bubble in milliseconds; progress is elapsed time divided by this value.
     */
    private static final long DURATION = 3000;

    /**
     * Every field is fixed at creation; only the progress t changes from frame to frame.
     */
    protected static class Bubble {
        long start;
        /**
         * 起点在横向（或纵向）上的比例位置，0~1
         */
        float offset;
        float radius;
        /**
         * Peak sideways displacement, in pixels, of the sine wobble.
         */
        float swing;
    }

    private final List<Bubble> mBubbles = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF mPoint = new PointF();

    public ChristmasView(Context context) {
        this(context, null);
    }

    public ChristmasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChristmasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0x33FFFFFF);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(0xAAFFFFFF);
        mStrokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 放出一个气泡（主线程调用）
     */
    public void addBubble() {
        float density = getResources().getDisplayMetrics().density;
        Bubble bubble = new Bubble();
        bubble.start = SystemClock.uptimeMillis();
        // Offset falls in 0.1 to 0.9, so bubbles start away from the edges. Radius is 4 to 11 dp
        // and swing is 6 to 15 dp.
        bubble.offset = 0.1f + mRandom.nextFloat() * 0.8f;
        bubble.radius = (4 + mRandom.nextInt(8)) * density;
        bubble.swing = (6 + mRandom.nextInt(10)) * density;
        mBubbles.add(bubble);
        // Restarts the frame loop if it had stopped because no bubbles were left.
        invalidate();
    }

    /**
     * 气泡在进度 t（0~1）时的圆心：从底部升到顶部
     */
    protected void position(Bubble bubble, float t, int width, int height, PointF out) {
        // At t = 0 the centre sits one radius below the bottom, and at t = 1 one radius above the
        // top, so each bubble enters and leaves fully hidden. With height 1000 and radius 10, y
        // runs from 1010 to -10.
        out.y = height + bubble.radius - t * (height + 2 * bubble.radius);
        // One full sine period over the rise: out to one side, back to centre at t = 0.5, then out
        // to the other side.
        out.x = width * bubble.offset + (float) Math.sin(t * 2 * Math.PI) * bubble.swing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Bubble> it = mBubbles.iterator();
        while (it.hasNext()) {
            Bubble bubble = it.next();
            // For example, 1500 ms elapsed gives t = 0.5.
            float t = (now - bubble.start) / (float) DURATION;
            if (t >= 1) {
                // Removal goes through the iterator so the list can be changed while it is being
                // walked.
                it.remove();
                continue;
            }
            position(bubble, t, getWidth(), getHeight(), mPoint);
            // Opacity fades linearly. At t = 0.5, alpha is 127, so the fill gets 25 and the stroke
            // 84.
            int alpha = (int) (255 * (1 - t));
            mFillPaint.setAlpha(alpha / 5);
            mStrokePaint.setAlpha(alpha * 2 / 3);
            canvas.drawCircle(mPoint.x, mPoint.y, bubble.radius, mFillPaint);
            canvas.drawCircle(mPoint.x, mPoint.y, bubble.radius, mStrokePaint);
        }
        if (!mBubbles.isEmpty()) {
            // The redraw loop continues only while bubbles remain and stops once the list is
            // empty.
            postInvalidateOnAnimation();
        }
    }
}
