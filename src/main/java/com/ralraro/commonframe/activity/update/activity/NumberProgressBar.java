/*
 * Custom view that draws a thin progress line, with the percentage label placed at the end of the
 * filled part. The setters clamp progress and max and then invalidate, so onDraw repaints.
 * onMeasure takes the height of the text or the thicker bar, whichever is taller. onDraw lays out
 * the filled bar, the label and the remaining bar from left to right inside the padding.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的水平进度条：已完成段、跟在其后的 “n%” 文字、未完成段
 */
public class NumberProgressBar extends View {

    private int mMax = 100;
    private int mProgress = 0;
    private int mReachedBarColor = 0xFFE94339;
    private int mUnreachedBarColor = 0xFFCCCCCC;
    private int mTextColor = 0xFFE94339;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bar thicknesses and the gap around the label, in pixels, fixed at construction from the
     * screen density: 2dp, 1dp and 3dp.
     */
    private final float mReachedHeight;
    private final float mUnreachedHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mReachedHeight = 2 * density;
        mUnreachedHeight = 1 * density;
        mTextOffset = 3 * density;
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setReachedBarColor(int color) {
        mReachedBarColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max; with max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setMax(int max) {
        // Values of zero or below are ignored, so max stays positive and onDraw never divides by
        // zero. Current progress is pulled down to the new max.
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, mMax);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.max(mTextPaint.descent() - mTextPaint.ascent(), mReachedHeight)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percentage, rounded down; progress 37 of max 200 gives 3700 / 200 = 18%.
        String text = (mProgress * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Reserves room for the label and a gap on each side before sizing the bars, so the label
        // always fits inside the padding.
        float barWidth = right - left - textWidth - 2 * mTextOffset;
        float centerY = getHeight() / 2f;

        float reachedEnd = left + barWidth * mProgress / mMax;
        mReachedPaint.setColor(mReachedBarColor);
        if (mProgress > 0) {
            canvas.drawRect(left, centerY - mReachedHeight / 2, reachedEnd, centerY + mReachedHeight / 2, mReachedPaint);
        }

        float textStart = reachedEnd + mTextOffset;
        mTextPaint.setColor(mTextColor);
        // Subtracting the mean of descent and ascent centres the glyphs vertically on the bar
        // line.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);

        float unreachedStart = textStart + textWidth + mTextOffset;
        // At full progress the label ends one gap before the right edge, so the unreached bar is
        // skipped.
        if (unreachedStart < right) {
            mUnreachedPaint.setColor(mUnreachedBarColor);
            canvas.drawRect(unreachedStart, centerY - mUnreachedHeight / 2, right, centerY + mUnreachedHeight / 2, mUnreachedPaint);
        }
    }
}
