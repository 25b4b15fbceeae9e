/*
 * A curve that always strokes in white at width 100. The constructor sets the paint, and getPath
 * resets the same values.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Color;

public class WipeShape extends CurveShape{

    public WipeShape() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(100);
    }

    @Override
    public WritablePath getPath() {
        // Forces the eraser values instead of copying the stored color and width.
        mPaint.mColor = Color.WHITE;
        mPaint.mWidth = 100;
        mPath.mPaint = mPaint;
        return mPath;
    }
}
