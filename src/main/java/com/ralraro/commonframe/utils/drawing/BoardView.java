/*
 * Each touch-down starts a new CurveShape and appends it to mShapes. Moves extend it, and up or
 * cancel add the last point and release it. onDraw and getDrawBitmap both paint white and then
 * every shape in order, so the bitmap matches the screen. A shape keeps the DrawShape color and
 * width that were current when it was created, so changing them affects only later strokes.
 */
package com.ralraro.commonframe.utils.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralraro.commonframe.utils.drawing.shape.CurveShape;
import com.ralraro.commonframe.utils.drawing.shape.DrawShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名画板：白底，手指划过画出平滑曲线，颜色与粗细取 DrawShape 的当前画笔
 * （橡皮即白色画笔）。getDrawBitmap 取得整块画板的图片，clearScreen 清空。
 */
public class BoardView extends View {

    private final List<DrawShape> mShapes = new ArrayList<>();
    private DrawShape mCurrentShape;

    public BoardView(Context context) {
        super(context);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture mid-stroke. This is undone
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                mCurrentShape = new CurveShape();
                mCurrentShape.touchDown(x, y);
                mShapes.add(mCurrentShape);
                invalidate();
                // Returning true on down is what makes the view receive the following moves and
                // the up.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentShape != null) {
                    mCurrentShape.touchMove(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentShape != null) {
                    // The lift point is added so the stroke reaches exactly where the finger left.
                    mCurrentShape.touchMove(x, y);
                    mCurrentShape = null;
                    invalidate();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        for (DrawShape shape : mShapes) {
            shape.draw(canvas);
        }
    }

    /**
     * 画板当前内容（白底）
     */
    public Bitmap getDrawBitmap() {
        // createBitmap rejects a size of 0, so a board that has not been laid out gives a 1x1
        // white bitmap.
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (DrawShape shape : mShapes) {
            shape.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 清空画板
     */
    public void clearScreen() {
        mShapes.clear();
        // Clearing the current shape means moves that arrive after a mid-stroke clear are ignored
        // until the next down.
        mCurrentShape = null;
        invalidate();
    }
}
