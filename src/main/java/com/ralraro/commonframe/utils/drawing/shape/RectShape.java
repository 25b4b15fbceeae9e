/*
 * Tracks a rectangle dragged from the touch-down point. touchDown fixes that point as one corner.
 * Each touchMove reorders it and the finger position so mStartX/mStartY stay top-left and
 * mEndX/mEndY stay bottom-right. draw fills or strokes that box with the paint.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Canvas;
import android.graphics.Rect;

public class RectShape extends DrawShape {

    /**
     * 不变的点（触摸点）
     */
    private int mConstantPointX;
    private int mConstantPointY;

    private final String TAG = "RectShape";

    public RectShape() {
    }

    @Override
    public void touchDown(int x, int y) {
        super.touchDown(x, y);
        mConstantPointX = x;
        mConstantPointY = y;
    }

    @Override
    public void touchMove(int x, int y) {
        // Each branch places the corner on the finger's side and sets the touch-down point as
        // the opposite corner.
        if (mConstantPointX <= x && mConstantPointY >= y){//右上
            mStartX = mConstantPointX;
            mStartY = y;
            mEndX = x;
            mEndY = mConstantPointY;
        }else if (mConstantPointX >= x && mConstantPointY <= y){//左下
            mStartX = x;
            mStartY = mConstantPointY;
            mEndX = mConstantPointX;
            mEndY = y;
        }else if (mConstantPointX >= x && mConstantPointY >= y){//左上
            mStartX = x;
            mStartY = y;
            mEndX = mConstantPointX;
            mEndY = mConstantPointY;
        }else if (mConstantPointX <= x && mConstantPointY <= y){//右下
            mStartX = mConstantPointX;
            mStartY = mConstantPointY;
            mEndX = x;
            mEndY = y;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn while both start coordinates are zero.
        if(mStartX == 0 && mStartY == 0){
            return;
        }
        canvas.drawRect(new Rect(mStartX, mStartY,mEndX, mEndY), mPaint);
    }
}
