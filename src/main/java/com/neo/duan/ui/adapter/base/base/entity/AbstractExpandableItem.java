/*
 * Holds a group's expanded flag and sub-item list as plain fields for XBaseMultiItemAdapter to
 * read and change.
 */
package com.neo.duan.ui.adapter.base.base.entity;

import java.util.List;

/**
 * IExpandable that keeps its own expand state and sub-item list.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    /**
     * Starts false, so groups show collapsed until they are expanded.
     */
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }
}
