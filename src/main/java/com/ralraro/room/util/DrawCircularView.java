/*
 * Draws a filled, anti-aliased circle centred in the view, with its radius set through
 * setCircularRange and its colour taken from the circle_color XML attribute. The first Canvas
 * handed to onDraw is kept in mCanvas. Until that happens, setCircularRange only stores the radius
 * and does not redraw. After that, it raises the isClean flag and invalidates, so the next onDraw
 * clears the kept canvas to transparent before drawing the new circle.
 */
package com.ralraro.room.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralraro.commonframe.R;

/**
 * 用于绘制圆形背景
 */

public class DrawCircularView extends View {

    public DrawCircularView(Context context) {
        super(context);
        initialization(null);
    }

    /**
     * Every constructor creates the paint; the one-argument constructor has no XML attributes to
     * read.
     */
    public DrawCircularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialization(attrs);
    }

    public DrawCircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialization(attrs);
    }

    /** 画笔 */
    Paint paint;
    /**
     * This stays 0, which is fully transparent, when the view is built in code, because only the
     * attribute path assigns it.
     */
    int circle_color;
    Canvas mCanvas;
    /**
     * The radius is in canvas units and starts at 0.
     */
    float circular_range = 0;
    //设置当此标识为true 画布在绘制前  清楚画布上所有图像
    boolean isClean = false;

    private void initialization(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DrawCircularView);

            // Reads the circle colour, falling back to blue_80.
            circle_color = ta.getColor(R.styleable.DrawCircularView_circle_color, getResources().getColor(R.color.blue_80));
        }

        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setColor(circle_color);

    }

    public void setCircularRange(float circular_range){
        this.circular_range = circular_range;

        // Before the first draw there is no canvas to clear, so the stored radius is simply used
        // by the first onDraw.
        if (mCanvas != null){
            isClean = true;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCanvas == null)
         mCanvas = canvas;

        if (isClean){
            isClean = false;
            // The flag is reset before clearing, so only one draw clears for each radius change.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        // The centre uses integer division, so a width of 101 gives x = 50.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, circular_range, paint);
    }
}
