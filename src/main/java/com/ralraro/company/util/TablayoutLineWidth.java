/*
 * Narrows the tab indicator to the label width and then, once the tabs exist, gives every tab view
 * equal left and right margins.
 */
package com.ralraro.company.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 让 TabLayout 的下划线只有标签文字那么宽，并给每个标签左右各留 margin（dp）的间距
 */
public class TablayoutLineWidth {

    /**
     * margin is in dp. The margin change runs later from the tab layout's message queue, so
     * calling this before the tabs are added still works.
     */
    public static void reflex(final TabLayout tabLayout, final int margin) {
        tabLayout.setTabIndicatorFullWidth(false);
        // 标签要在 setupWithViewPager 之后、布局完成时才都在
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Nothing to adjust while the tab layout has no child yet.
                if (tabLayout.getChildCount() == 0) {
                    return;
                }
                // The first child is taken as the strip that holds one view per tab.
                LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
                // Converts dp to pixels by screen density and truncates the result: margin 10 at
                // density 2.75 gives 27.5, stored as 27.
                int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = marginPx;
                    params.rightMargin = marginPx;
                    tabView.setLayoutParams(params);
                }
                // A single layout request after all margins are set.
                strip.requestLayout();
            }
        });
    }
}
