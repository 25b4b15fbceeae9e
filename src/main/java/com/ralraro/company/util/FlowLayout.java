/*
 * Arranges child views left to right in rows, starting a new row when the next child would not fit
 * in the width spec minus horizontal padding. onMeasure measures every child, groups the children
 * into rows and stores each row with its height in two parallel lists. onLayout then walks those
 * lists and places each child at its measured size, with fixed horizontal and vertical gaps.
 * Because onMeasure rebuilds the lists on every pass, layout reflects the latest measurement. The
 * view system's measure-before-layout order is what makes the lists exist when onLayout reads
 * them.
 */
package com.ralraro.company.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    //  存放所有的layout
    private List<Integer> allListHeight;
    /**
     * Parallel to allListHeight: entry i holds the views of row i, and allListHeight entry i holds
     * that row's height. onMeasure fills both lists and onLayout reads them.
     */
    private List<List<View>> allListViews;

    int mHorizontalSpacing = 20; //每个view之间的横向间隔
    int mVerticalSpacing = 10; //每个view横向之间的纵向间隔

    /**
     * Called at the top of each onMeasure so that rows from an earlier pass, which may have had
     * other children or another width, are not laid out again.
     */
    private void init() {
        allListViews = new ArrayList<List<View>>();
        allListHeight = new ArrayList<Integer>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        init();
        //     需要放到一个List<View> 空间记住有可能需要换行
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        List<View> lineViews = new ArrayList<View>();//一行的view
        int lineWidth = 0;//一行的宽度
        int lineHeight = 0;//一行的高度
        int count = getChildCount();//子view的总个数
        int viewGroupWidth = 0;//FlowLayout的宽
        int viewGroupHeight = 0;//FlowLayout的高度

        // 循环测量里面子view的宽和高
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // getChildMeasureSpec combines this view's spec, minus padding, with the child's
            // requested width or height, so a MATCH_PARENT child fills the width inside the
            // padding.
            LayoutParams childLayoutParams = child.getLayoutParams();
            // 让子view自己测量拿到子view的宽和高
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), childLayoutParams.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), childLayoutParams.height));
            // The row test below adds the running width, one spacing and this child's width, and
            // compares the sum with the width spec minus padding. Example: usable width 300,
            // spacing 20, three children 100 wide and 40 high. Child 0 gives 0+20+100=120 and
            // child 1 gives 120+20+100=240, so both fit. Child 2 gives 240+20+100=360, which is
            // over 300, so it wraps.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //  判断一行宽是否越界,如果越界则换行并记录之前数据用于 onLayout中定位
            if (lineWidth + mHorizontalSpacing + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 记录当前这一行的大小
                allListViews.add(lineViews);
                allListHeight.add(lineHeight);

                // 因为viewGroup 是由childView 的宽和高 加上间隔宽度组成的,而上面childView换行,所以就需要+纵向间隔了
                viewGroupHeight += lineHeight + mVerticalSpacing;
                // 不换行是累加宽度.一行到末尾所以肯定要取最大
                viewGroupWidth = Math.max(viewGroupWidth, lineWidth + mHorizontalSpacing);

                // In the example the height becomes 40+40+10=90 and the width becomes max(240,
                // 260)=260. The new row starts with child 2, since it is the child that did not
                // fit.
                lineViews = new ArrayList<View>();
                lineViews.add(child);
                lineWidth = 0;
                lineHeight = 0;
                // 最后一个子view换到新行时也要记录该行
                if (i == count - 1) {
                    // Needed because the loop ends right after this child, so no later wrap would
                    // record its one-child row.
                    allListViews.add(lineViews);
                    allListHeight.add(childHeight);
                }
            } else {
                // 放到一行中
                lineViews.add(child);
                // 当第一行数据未超过的时候要初始化宽和高
                if (allListViews.size() < 1) {
                    // Only while no row has been recorded, the size follows the first row: the
                    // width is the running sum with one spacing per child, and the height is the
                    // tallest child so far.
                    viewGroupWidth = lineWidth + mHorizontalSpacing + childWidth;
                    viewGroupHeight = Math.max(lineHeight, childHeight);
                }
                //  最后一行因为该行未满也得记录数据
                if (i == count - 1) {
                    allListViews.add(lineViews);
                    allListHeight.add(childHeight);
                }
            }
            // 每次循环都需要计算
            lineWidth += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Under EXACTLY the computed size is replaced by the spec size; under other modes the
        // accumulated row sizes plus padding are used.
        viewGroupWidth += getPaddingLeft() + getPaddingRight();
        viewGroupHeight += getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            viewGroupWidth = sizeWidth;
        }
        if (mode2 == MeasureSpec.EXACTLY) {
            viewGroupHeight = sizeHeight;
        }
        setMeasuredDimension(viewGroupWidth, viewGroupHeight);
    }

    /**
     * 循环每个view 将其画在控件上
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Rows start at the top padding. Each row moves top down by its recorded height plus the
        // vertical spacing, and left goes back to the left padding for the next row.
        for (int i = 0; i < allListViews.size(); i++) {
            List<View> viewList = allListViews.get(i);
            for (int j = 0; j < viewList.size(); j++) {
                View view = viewList.get(j);
                // Child coordinates are relative to this view's own top-left corner, which is why
                // l, t, r and b are not used.
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();
                view.layout(left, top, right, bottom);
                // 新的left位置加上之前的数据宽和横向间隔
                left = right + mHorizontalSpacing;
            }
            top = top + allListHeight.get(i) + mVerticalSpacing;
            left = getPaddingLeft();
        }
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

}
