/*
 * A thin subclass that only forwards its constructor, so all drawing and orientation handling come
 * from the support library's DividerItemDecoration.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;

/**
 * 列表分割线：用主题的 android:listDivider，orientation 取 LinearLayoutManager 的
 * HORIZONTAL(0) / VERTICAL(1)
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
