/*
 * Splits the work between RecyclerView's two touch hooks. onInterceptTouchEvent watches every
 * gesture, picks the target row on down, and claims the gesture once a horizontal move passes the
 * slop; onTouchEvent then scrolls that row and settles it on release. mTargetView carries over
 * between gestures: it stays set while a row is open and is cleared once the row is back at 0.
 * Every gesture that starts during a settle animation is intercepted. Callback supplies
 * hit-testing, holder lookup and each row's button width.
 */
package com.ralraro.commonframe.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * RecyclerView 的侧滑帮助类：横向拖动一行时让该行整体 scrollX，露出行尾宽度为
 * getHorizontalRange 的按钮区；松手过半展开，否则收回。已展开一行时，按到其它地方先把它收回
 * （这次触摸不再往下传），按在展开的行上则正常点击其中的按钮。
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Duration of the open or close animation, in milliseconds.
     */
    private static final int ANIM_DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;

    /**
     * 当前拖动或已展开的行
     */
    private View mTargetView;
    /**
     * mDownX and mDownY hold the gesture start for the slop test; mLastX is the previous x, used
     * for incremental scrolling.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mIsDragging;
    private ValueAnimator mAnimator;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mAnimator != null && mAnimator.isRunning()) {
            // Swallows touches while a row is animating. onTouchEvent then sees mIsDragging false
            // and ignores them.
            return true;
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mIsDragging = false;
                View under = mCallback.findTargetView(x, y);
                // A nonzero scrollX means a row is fully or partly open. Pressing on that same row
                // keeps it as the target without intercepting, so its buttons stay clickable and a
                // drag continues from the current offset.
                if (mTargetView != null && mTargetView.getScrollX() != 0) {
                    if (under != mTargetView) {
                        // 按在别处：收回已展开的行并吞掉这次触摸
                        animateTo(0);
                        return true;
                    }
                } else {
                    // With no open row, the row under the finger becomes the target; this may be
                    // null if no row is there.
                    mTargetView = under;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A range of 0 means the row cannot slide, so the gesture is left to RecyclerView.
                if (mTargetView == null || getRange() <= 0) {
                    return false;
                }
                float dx = Math.abs(x - mDownX);
                float dy = Math.abs(y - mDownY);
                // Claims only moves that pass the slop and are more horizontal than vertical;
                // vertical drags stay with list scrolling.
                if (dx > mTouchSlop && dx > dy) {
                    mIsDragging = true;
                    // Resetting mLastX here stops the distance covered inside the slop from
                    // appearing as a jump.
                    mLastX = x;
                    // Stops ancestors, for example a surrounding pager, from taking over the drag.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A row released while still closed is forgotten; an open row stays the target.
                if (mTargetView != null && mTargetView.getScrollX() == 0) {
                    mTargetView = null;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!mIsDragging || mTargetView == null) {
            // Even when not dragging, the flag is cleared at the end of every gesture.
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mIsDragging = false;
            }
            return;
        }
        float x = e.getX();
        int range = getRange();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases scrollX and reveals the buttons. Example:
                // scrollX 40, last x 300, new x 280 gives 60, clamped to 0 through range.
                int scrollX = (int) (mTargetView.getScrollX() + (mLastX - x));
                mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                // Settles on the nearer end. With range 160, scrollX 81 opens to 160, while 80
                // closes because 80 > 80 is false.
                animateTo(mTargetView.getScrollX() > range / 2 ? range : 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * 立即收回已展开的行（如数据重新绑定时）
     */
    public void onClose() {
        if (mAnimator != null && mAnimator.isRunning()) {
            // Cancelling also runs onAnimationEnd, so a close in progress may clear mTargetView
            // before the lines below run.
            mAnimator.cancel();
        }
        if (mTargetView != null) {
            mTargetView.scrollTo(0, 0);
            mTargetView = null;
        }
        mIsDragging = false;
    }

    private int getRange() {
        // A null holder gives a range of 0, which makes the row non-slidable.
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
        return holder == null ? 0 : mCallback.getHorizontalRange(holder);
    }

    private void animateTo(final int target) {
        // The row is captured so animation frames keep moving the row they started on even if
        // mTargetView changes later.
        final View view = mTargetView;
        if (view == null) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(view.getScrollX(), target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a finished close on the same row clears the target; an open row stays
                // recorded for the next press.
                if (target == 0 && mTargetView == view) {
                    mTargetView = null;
                }
            }
        });
        mAnimator.start();
    }

    public interface Callback {
        /**
         * 该行可以侧滑的距离（按钮区宽度），0 表示不能侧滑
         */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
