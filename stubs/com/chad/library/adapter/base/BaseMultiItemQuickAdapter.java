/** Stand-in for the BaseMultiItemQuickAdapter of the BaseRecyclerViewAdapterHelper library (not served by any registry here): a BaseQuickAdapter whose rows pick their layout by MultiItemEntity.getItemType(), and which can expand every expandable item into its sub-items. */
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered gives 0 here, where the library's adapter falls back to
        // its not-found value of -404.
        return layouts.get(viewType);
    }

    /** Expands every expandable item (and their expandable sub-items), inserting the sub-items after their parent. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAt(i);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int position) {
        T item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<T> expandable = (AbstractExpandableItem<T>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        mData.addAll(position + 1, subItems);
        int added = subItems.size();
        for (int i = position + added; i > position; i--) {
            added += expandAt(i);
        }
        return added;
    }
}
