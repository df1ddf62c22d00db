/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: MultiItemEntity, an item that names its own row
 * type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row type, as registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
