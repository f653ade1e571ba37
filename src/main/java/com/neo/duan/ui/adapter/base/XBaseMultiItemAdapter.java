/*
 * Picks each row's layout from its item type: types registered with addItemType use that layout,
 * and others fall back to getLayoutResId. expand and collapse change the data list itself,
 * inserting or removing a group's sub-items right after it and keeping each group's expanded flag
 * in step. Both take adapter positions and subtract the header count.
 */
package com.neo.duan.ui.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;

import com.neo.duan.ui.adapter.base.base.entity.IExpandable;
import com.neo.duan.ui.adapter.base.base.entity.MultiItemEntity;

import java.util.List;

/**
 * XBaseAdapter whose rows have several view types (MultiItemEntity.getItemType()) and may be
 * expandable groups (IExpandable) that show or hide their sub-items.
 */
public abstract class XBaseMultiItemAdapter<T extends MultiItemEntity> extends XBaseAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public XBaseMultiItemAdapter(Context context) {
        super(context);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getItemLayoutId(int viewType) {
        // 0 marks a type that was never registered, so a layout id of 0 is never taken from the
        // map.
        int layout = layouts.get(viewType, 0);
        return layout != 0 ? layout : getLayoutResId(viewType);
    }

    /** Inserts the sub-items of the group at this adapter position below it; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable group = (IExpandable) item;
        group.setExpanded(true);
        List<T> subs = group.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) {
            // Example: with one header, a group at adapter position 3 is data index 2, so its
            // sub-items go in from index 3.
            mData.addAll(position - getHeaderLayoutCount() + 1, subs);
        }
        notifyDataSetChanged();
        return count;
    }

    /** Removes the shown sub-items (and theirs) of the group at this adapter position; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        // Counted before the flag is cleared, since shownCount only counts expanded groups.
        // Example: G expanded with [A, B], and A expanded with [a1, a2], gives 1 + 2 + 1 = 4, so
        // data indexes index+1 to index+4 are removed.
        int count = shownCount((IExpandable) item);
        mData.subList(index + 1, index + 1 + count).clear();
        ((IExpandable) item).setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    private int shownCount(IExpandable group) {
        int count = 0;
        if (group.isExpanded() && group.getSubItems() != null) {
            for (Object sub : group.getSubItems()) {
                count++;
                if (sub instanceof IExpandable) {
                    // Nested groups are marked collapsed as their rows are counted, so a later
                    // expand shows only their direct sub-items.
                    count += shownCount((IExpandable) sub);
                    ((IExpandable) sub).setExpanded(false);
                }
            }
        }
        return count;
    }
}
