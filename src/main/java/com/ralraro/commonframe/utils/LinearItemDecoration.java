/*
 * Reserves a strip after each item in getItemOffsets and paints into that same strip in onDraw.
 * Both methods skip the last adapter position and detached children (NO_POSITION), so what is
 * painted always matches the space that was reserved. mSize is shared by both. Which constructor
 * ran decides whether the strip is filled by the drawable or by the solid paint.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间隔线。orientation 为 0 时是上下排列的列表，线画在每行下方（宽度铺满）；
 * 为 1 时是左右排列的列表，线画在每项右侧。线可以是给定像素粗细的纯色，也可以是一张
 * drawable（粗细取其固有高/宽）。最后一项之后不画。
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is the only value compared against, so any other orientation value is treated as a
     * horizontal list.
     */
    private static final int VERTICAL_LIST = 0;

    private final int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    private int mSize;

    /**
     * @param size  线粗（像素）
     * @param color 线的颜色
     */
    public LinearItemDecoration(Context context, int orientation, int size, int color) {
        mOrientation = orientation;
        mSize = size;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param drawableId 作为分割线的 drawable
     */
    public LinearItemDecoration(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider != null) {
            // The drawable's intrinsic height gives the thickness for a vertical list, and its
            // intrinsic width for a horizontal one.
            mSize = orientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        }
        // Drawables with no intrinsic size report -1, which falls back to 1 px. If the drawable
        // could not be loaded, mSize stays 0 and mPaint is null, so nothing is reserved or drawn.
        if (mSize < 0) {
            mSize = 1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items, position 4 gets a zero rect. That way the list ends flush with no
        // trailing line.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (mOrientation == VERTICAL_LIST) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                // bottomMargin puts the line below the item's margin. translationY makes the line
                // follow items while they animate, for example during a move or remove.
                top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                bottom = top + mSize;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                // This is the horizontal version of the same rule: the line goes past the right
                // margin and follows translationX.
                left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                right = left + mSize;
            }
            // The drawable takes priority. The paint is used only when the size-and-color
            // constructor was called.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
