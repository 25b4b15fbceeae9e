/** Stand-in for the MultiItemEntity of the BaseRecyclerViewAdapterHelper library (not served by any registry here): a list item that says which row type (and so which layout) shows it. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
