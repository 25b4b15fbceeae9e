/*
 * Draws an oval inside the bounds that RectShape keeps as a top-left and bottom-right pair while
 * the finger moves.
 */
package com.ralraro.commonframe.utils.drawing.shape;

import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class OvalShape extends RectShape{

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void draw(Canvas canvas) {
        // This float overload of drawOval needs API 21.
        canvas.drawOval(mStartX, mStartY, mEndX, mEndY, mPaint);
    }
}
