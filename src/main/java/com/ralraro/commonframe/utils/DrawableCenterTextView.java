/*
 * Centres a left compound drawable together with its text. It measures their combined width and
 * shifts the canvas before the normal TextView drawing, which lays them out from the start edge.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 左侧图标与文字一起水平居中的 TextView（如侧滑出来的“删除”按钮）；
 * 没有左侧图标时与普通 TextView 相同
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // Example: text 60 px, icon 24 px and padding 8 px give 92 px of content; in a 200 px
            // space the canvas shifts right by 54 px.
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            int space = getWidth() - getPaddingLeft() - getPaddingRight();
            // Forcing start gravity makes the shift measure from the left padding; it replaces any
            // gravity set in the layout whenever an icon is present.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            canvas.save();
            // max(0) keeps content that is wider than the space from being pushed left of the
            // padding.
            canvas.translate(Math.max(0, (space - bodyWidth) / 2), 0);
            super.onDraw(canvas);
            // Restores the translation so the shift does not leak into anything drawn afterwards.
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
