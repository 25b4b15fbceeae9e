/*
 * setPercent stores a clamped level. Each onDraw asks the overridable getWaterLine and
 * getAmplitude hooks for the surface. It fills a back wave shifted by π and then a front wave,
 * advances the phase and schedules the next frame while the view is shown, so the animation keeps
 * itself running. The two waves share mPath, which drawWave resets on each call.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 空气卫士的水箱水位：两层流动的波浪水面，水位为控件高度的 percent（0 空，1 满）。
 * setPercent 可以在后台线程调用。
 */
public class SinkingView extends View {

    private static final int BACK_COLOR = 0x6629B6F6;
    private static final int FRONT_COLOR = 0xCC0288D1;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * volatile because setPercent may write from a background thread while onDraw reads on the UI
     * thread.
     */
    private volatile float mPercent = 0;
    /**
     * 波浪相位（弧度），每帧向前推进，水面因此流动
     */
    private float mPhase = 0;

    public SinkingView(Context context) {
        this(context, null);
    }

    public SinkingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setColor(BACK_COLOR);
        mFrontPaint.setStyle(Paint.Style.FILL);
        mFrontPaint.setColor(FRONT_COLOR);
    }

    /**
     * 设置水位（0~1，超出的按边界算）
     */
    public void setPercent(float percent) {
        mPercent = Math.max(0, Math.min(1, percent));
        postInvalidate();
    }

    /**
     * 水面（波浪中线）的纵坐标
     */
    protected float getWaterLine(int height) {
        // Example: height 200 at level 0.25 puts the line at y = 150. Level 1 puts it at 0, the
        // top.
        return height * (1 - mPercent);
    }

    /**
     * 波浪振幅（像素）；空水箱时没有波浪
     */
    protected float getAmplitude(int height) {
        return mPercent <= 0 ? 0 : height * 0.04f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float line = getWaterLine(height);
        float amplitude = getAmplitude(height);
        // At level 0 the line equals the height, so no water is drawn.
        if (line < height) {
            // Shifting the back wave by π puts its crests over the front wave's troughs, so both
            // layers stay visible.
            drawWave(canvas, width, height, line, amplitude, mPhase + (float) Math.PI, mBackPaint);
            drawWave(canvas, width, height, line, amplitude, mPhase, mFrontPaint);
        }
        // At 0.12 rad per frame, one full cycle takes about 52 frames. Wrapping at 2π keeps the
        // phase small.
        mPhase += 0.12f;
        if (mPhase > 2 * Math.PI) {
            mPhase -= 2 * Math.PI;
        }
        // The frame loop stops once the view is hidden and starts again with the next onDraw, for
        // example after setPercent.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, int width, int height, float line, float amplitude, float phase, Paint paint) {
        mPath.reset();
        // The path starts at the bottom-left corner, runs along the wave surface and drops to the
        // bottom-right corner. close then seals it into a filled body of water.
        mPath.moveTo(0, height);
        // k makes the width hold exactly one sine period. Example: a width of 400 sampled every 4
        // px gives 101 points from x = 0 to 400.
        double k = 2 * Math.PI / width;
        for (int x = 0; x <= width; x += 4) {
            mPath.lineTo(x, (float) (line + amplitude * Math.sin(k * x + phase)));
        }
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
