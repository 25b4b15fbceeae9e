/*
 * Turns a list row into a drawer that slides left to show its buttons. onLayout works out how far
 * the row can slide and snaps it back to closed unless it is marked open. Every touch-down and
 * drag is reported through onDownOrMove, so the adapter can close the other rows. On release,
 * changeScrollx snaps the row fully open or fully closed and stores the result in isOpen, which
 * closeMenu and onLayout both read.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出按钮的列表行：根布局为本控件，唯一的子布局里依次放内容区与按钮区（如删除），
 * 内容区宽度由适配器设为屏幕宽度，超出的部分即左滑可露出的按钮。
 * 松手时滑过按钮区一半就展开并回调 onMenuIsOpen，否则收回；按下或滑动时回调 onDownOrMove，
 * 适配器借此关掉其它已展开的行。
 */
public class LeftSlideView extends HorizontalScrollView {

    /**
     * 按钮区宽度，即可以左滑的最大距离
     */
    private int mMenuWidth;
    /**
     * The state after the last snap. It is set only by changeScrollx and closeMenu, never while a
     * finger is dragging.
     */
    private boolean isOpen = false;
    private IonSlidingButtonListener mIonSlidingButtonListener;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overscroll glow and the scroll bar are turned off so the row looks like a plain list
        // item and not a scrolling strip.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // Example: a 1200 px child in a 1080 px row gives mMenuWidth 120. A child no wider
            // than the row gives 0, and that row never opens.
            mMenuWidth = Math.max(0, content.getWidth() - getWidth());
        }
        // A relayout keeps an open row open but pulls a closed or half-dragged row back to 0.
        if (!isOpen) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下先通知适配器，即使按在可点击的内容区上（那时本控件的 onTouchEvent 收不到按下）
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onDownOrMove(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // super runs first so HorizontalScrollView finishes its own drag or fling
                // handling. The smoothScrollTo in changeScrollx then decides where the row comes
                // to rest, and returning true consumes the release.
                super.onTouchEvent(ev);
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手后按滑动距离决定展开还是收回
     */
    private void changeScrollx() {
        // Example with mMenuWidth 200: a release at scrollX 100 opens the row and 99 closes it.
        // The mMenuWidth > 0 check stops a row with no buttons from counting as open at scrollX 0,
        // because 0 >= 0.
        if (mMenuWidth > 0 && getScrollX() >= mMenuWidth / 2) {
            smoothScrollTo(mMenuWidth, 0);
            isOpen = true;
            if (mIonSlidingButtonListener != null) {
                // This fires on every release that snaps open, even when the row was already open.
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    /**
     * 收回按钮区
     */
    public void closeMenu() {
        // Returns early when the row is already closed and at rest, so the adapter can call this
        // on every row cheaply.
        if (!isOpen && getScrollX() == 0) {
            return;
        }
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }
}
