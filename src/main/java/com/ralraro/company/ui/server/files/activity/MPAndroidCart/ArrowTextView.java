/*
 * Draws a text view over a filled speech-bubble background: a rounded rectangle with a downward
 * triangle at its bottom center. Size and color come from the ArrowTextView styleable attributes
 * when inflated from XML, and each setter stores its value then calls invalidate so onDraw
 * repaints with it. onDraw replaces any zero dimension with a pixel default and paints the
 * background before the text.
 */
package com.ralraro.company.ui.server.files.activity.MPAndroidCart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ralraro.commonframe.R;

public class ArrowTextView extends TextView {
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    public ArrowTextView(Context context) {
        // This constructor skips attribute reading, so all dimensions and the color stay zero and
        // onDraw falls back to its defaults.
        super(context);
    }

    private void ini(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = typedArray.getDimension(R.styleable.ArrowTextView_radius, 0);
        arrowWidth = typedArray.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
        arrowHeight = typedArray.getDimension(R.styleable.ArrowTextView_arrowHeight, 0);
        // Missing radius and arrow sizes default to 0, which onDraw treats as unset; a missing
        // color defaults to red.
        color = typedArray.getColor(R.styleable.ArrowTextView_bgColor, Color.RED);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }


    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color != 0 ? color : Color.RED);
        paint.setAntiAlias(true);
        // Zero means unset: COMPLEX_UNIT_PX returns the number unchanged, so the defaults are 5,
        // 20 and 15 pixels, written back to the fields so later draws keep them.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int width = getWidth();
        int height = getHeight();
        // The body stops arrowHeight above the bottom to leave room for the arrow; height 60 with
        // arrowHeight 15 gives a body from 0 to 45.
        Float bottom = height - arrowHeight;
        RectF rectF = new RectF(0, 0, getWidth(), bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // Integer division, so an odd width of 101 centers at 50.
        float center = width / 2;
        float arrowWidth = this.arrowWidth;
        Float arrow_height = bottom + arrowHeight;
        path.moveTo(center, arrow_height);// 此点为多边形的起点
        // The base sits one pixel inside the body at bottom - 1 so no seam shows; width 100 and
        // arrowWidth 20 give a base from x 40 to 60 at y 44, tip at (50, 60).
        path.lineTo(center - arrowWidth / 2, bottom - 1);
        path.lineTo(center + arrowWidth / 2, bottom - 1);
        path.lineTo(center, arrow_height);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
        // Called last so the text is painted on top of the bubble.
        super.onDraw(canvas);
    }
}
