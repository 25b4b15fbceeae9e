/*
 * Base for one stroke on the board. The static color and width are shared settings that every new
 * shape copies into its own paint in the constructor, so changing them later leaves existing
 * shapes as they are. touchDown sets the start and end points. Subclasses update the shape in
 * touchMove and paint it with mPaint in draw.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 画板上一笔图形的基类：按下记下起点，移动时由子类更新图形，draw 画出自己。
 * 颜色与粗细是所有新图形共用的当前画笔设置（mPaintColor / mPaintWidth），
 * 每个图形在创建时取用它们。
 */
public abstract class DrawShape {

    /**
     * 当前画笔颜色
     */
    public static int mPaintColor = Color.BLACK;

    /**
     * 当前画笔粗细（像素）
     */
    public static float mPaintWidth = 10;

    protected WritablePaint mPaint;

    protected int mStartX;
    protected int mStartY;
    protected int mEndX;
    protected int mEndY;

    public DrawShape() {
        mPaint = new WritablePaint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // Stroke style with round joins and caps makes the lines smooth at corners and rounded at
        // both ends.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mPaintColor);
        mPaint.setStrokeWidth(mPaintWidth);
    }

    public void touchDown(int x, int y) {
        mStartX = x;
        mStartY = y;
        // end starts equal to start, so a shape drawn before any move has zero length instead of
        // stretching from (0, 0).
        mEndX = x;
        mEndY = y;
    }

    public abstract void touchMove(int x, int y);

    public abstract void draw(Canvas canvas);
}
