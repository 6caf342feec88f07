// Stands in for com.chad.library.adapter.base.entity.MultiItemEntity
// (BaseRecyclerViewAdapterHelper, not served): an item that tells its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
