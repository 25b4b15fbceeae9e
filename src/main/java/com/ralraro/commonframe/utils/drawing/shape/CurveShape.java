/*
 * Builds a smooth freehand stroke: touchDown starts the path at the finger, and each touchMove
 * adds a quadratic segment from the previous point toward the midpoint with the new point. Every
 * segment is also recorded through addPathPoints as four floats. draw renders the path with the
 * shape's paint, and getPath hands out the same path object with paint settings attached.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Canvas;
import android.graphics.Rect;

public class CurveShape extends DrawShape {

    protected WritablePath mPath = new WritablePath();
    private Rect mRect = new Rect();

    public CurveShape() {
    }

    @Override
    public void touchDown(int x, int y) {
        super.touchDown(x, y);
        mPath.moveTo(x, y);
        // The start has no control point, so the last two slots are zero.
        float[] pathPoint = {x, y, 0, 0};
        mPath.addPathPoints(pathPoint);
    }

    @Override
    public void touchMove(int x, int y) {
        /**
         * 特别说明：为了使得液滴笔迹平滑过渡，故而不直接连接两点，而是以二次曲线连到两点的中间点
         */


        int width = (int) mPaint.getStrokeWidth();

        // The redraw box begins as a stroke-width square around the previous point, then grows to
        // include the midpoint.
        mRect.set(mStartX - width,
                mStartY - width,
                mStartX + width,
                mStartY + width);
        //计算两点的中间点坐标
        float cX = (mStartX + x) / 2;
        // Integer halving truncates, e.g. start 10 and x 15 give 12.
        float cY = (mStartY + y) / 2;
        //以上一点为控制点，连线到中间点
        mPath.quadTo(mStartX, mStartY,
                cX, cY);
        // Stores the control point and the end point, matching the quadTo arguments.
        float[] pathPoint = {mStartX, mStartY,
                cX, cY};
        mPath.addPathPoints(pathPoint);
        //扩大更新区域
        mRect.union((int) cX - width,
                (int) cY - width,
                (int) cX + width,
                (int) cY + width);
        // The raw touch point becomes the next control point, so each curve bends through it.
        mStartX = x;
        mStartY = y;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    public WritablePath getPath() {
        // Copies the stored color and width onto the paint before attaching it, so the returned
        // path carries them.
        mPaint.mColor = mPaintColor;
        mPaint.mWidth = mPaintWidth;
        mPath.mPaint = mPaint;
        return mPath;
    }
}
