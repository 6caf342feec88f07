// Stands in for com.chad.library.adapter.base.entity.AbstractExpandableItem
// (BaseRecyclerViewAdapterHelper, not served): an expandable item that keeps its expanded state.
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    public boolean mExpandable = false;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }
}
