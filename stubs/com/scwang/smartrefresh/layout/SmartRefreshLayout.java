/** Stand-in for the SmartRefreshLayout of the SmartRefreshLayout library (not served by any registry here): a ViewGroup around its content; pulling down where the content cannot scroll further up shows a header and, let go past it, calls the refresh listener; pulling up at the end of the content does the same with a footer and the load-more listener; finishRefresh/finishLoadMore slide the content back. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;

    private int mState = IDLE;
    private float mOffset;
    private float mDownX, mDownY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer are fixed text views in this stub; the library also accepts custom
        // ones through setRefreshHeader and setRefreshFooter.
        mHeader = makeIndicator(context, "下拉刷新");
        mFooter = makeIndicator(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private TextView makeIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mHeader.setText("刷新完成");
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mFooter.setText("加载完成");
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
        mFooter.setText("没有更多数据了");
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY));
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.layout(0, -mTriggerHeight, width, 0);
            } else if (child == mFooter) {
                child.layout(0, height, width, height + mTriggerHeight);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    /**
     * Pulls are caught only from plain touch events here; the library also implements
     * NestedScrollingParent, so nested-scrolling children can pass it their overscroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState != PULL_DOWN && mState != PULL_UP && !startDragIfPulled(ev)) {
                    return true;
                }
                float dy = (ev.getY() - mDownY) / 2;
                setOffset(mState == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                if (mState == PULL_DOWN) {
                    mHeader.setText(mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
                } else if (!mNoMoreData) {
                    mFooter.setText(-mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved far enough vertically where the content cannot scroll that way. */
    private boolean startDragIfPulled(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        if (dy > 0 && mEnableRefresh && !contentCanScroll(-1)) {
            mState = PULL_DOWN;
            mHeader.setText("下拉刷新");
        } else if (dy < 0 && mEnableLoadMore && !contentCanScroll(1)
                && (mEnableLoadMoreWhenContentNotFull || contentCanScroll(-1))) {
            mState = PULL_UP;
            mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
        } else {
            return false;
        }
        mDownY = ev.getY();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        return true;
    }

    private void release() {
        if (mState == PULL_DOWN) {
            if (mOffset >= mTriggerHeight) {
                mState = REFRESHING;
                mNoMoreData = false;
                mHeader.setText("正在刷新...");
                animateTo(mTriggerHeight);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
                return;
            }
        } else if (mState == PULL_UP) {
            if (-mOffset >= mTriggerHeight && !mNoMoreData) {
                mState = LOADING;
                mFooter.setText("正在加载...");
                animateTo(-mTriggerHeight);
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(this);
                }
                return;
            }
        } else {
            return;
        }
        mState = IDLE;
        animateTo(0);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter
                    && canScroll(child, direction, mDownX - child.getLeft(), mDownY - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view, or a view inside it under the point (x, y in its own coordinates), can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + view.getScrollX() - child.getLeft();
                float cy = y + view.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
