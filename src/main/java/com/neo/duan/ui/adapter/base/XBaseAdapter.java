/*
 * Maps adapter positions onto a data list with an optional header block before it: adapter
 * position = header count (0 or 1) + data index. getItemCount, getItemViewType and
 * onBindViewHolder all apply this offset. While the list is empty and an empty view is set, the
 * empty view takes the single row after the header. Subclasses supply layouts through
 * getLayoutResId and fill rows in convert, and the view type picks the layout.
 */
package com.neo.duan.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.neo.duan.ui.adapter.base.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: inflates getLayoutResId(viewType) for each row and binds the row in
 * convert(). Header views stand above the rows; an empty view replaces them when the list is empty.
 */
public abstract class XBaseAdapter<T> extends RecyclerView.Adapter<XBaseViewHolder> {
    /**
     * These two types send creation to the header and empty containers in onCreateViewHolder, so
     * getDefItemViewType must never return either value.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData = new ArrayList<>();
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;

    public XBaseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract void convert(XBaseViewHolder holder, T item);

    /** Shows the given list (it becomes the adapter's data). */
    public void update(List<T> data) {
        setNewData(data);
    }

    public void setNewData(List<T> data) {
        // The given list becomes the adapter's data as it is, not a copy, so later changes by the
        // caller show on the next refresh; null becomes a new empty list.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // data must not be null; unlike setNewData, it is appended to the current list.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        // index is a data index; the header block is added to get the adapter position to refresh.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(T item) {
        if (mData.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mData;
    }

    /** Item at a data position (headers not counted), or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addHeaderView(View header) {
        // All headers share one vertical LinearLayout, so they take a single adapter row however
        // many are added.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** View shown instead of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        // Each call wraps the view in a new container, which replaces any earlier empty view.
        mEmptyLayout = new FrameLayout(emptyView.getContext());
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean isShowEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    /** Adapter position of the item's nearest expandable parent (the item itself at level 0), or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        if (position == -1) {
            return -1;
        }
        // Items that are not IExpandable get the highest level, so any expandable item at level 0
        // or above them counts as their parent. Example with one header and data [G level 0, A
        // level 1, B level 1]: for B the scan goes 2, 1, 0, stops at G and returns 0 + 1 = 1.
        int level = item instanceof IExpandable ? ((IExpandable) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) {
            return position + getHeaderLayoutCount();
        }
        for (int i = position; i >= 0; i--) {
            T temp = mData.get(i);
            if (temp instanceof IExpandable && ((IExpandable) temp).getLevel() >= 0 && ((IExpandable) temp).getLevel() < level) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Example: with a header and an empty list showing the empty view this is 2; with a header
        // and five items it is 6.
        return getHeaderLayoutCount() + (isShowEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        return isShowEmpty() ? EMPTY_VIEW : getDefItemViewType(position - header);
    }

    /** View type of the row at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of the rows of a view type. */
    int getItemLayoutId(int viewType) {
        return getLayoutResId(viewType);
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            View view = viewType == HEADER_VIEW ? mHeaderLayout : mEmptyLayout;
            // A view can have only one parent, so the shared header or empty container is detached
            // before a new holder takes it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new XBaseViewHolder(view);
        }
        return new XBaseViewHolder(getItemView(getItemLayoutId(viewType), parent));
    }

    @Override
    public void onBindViewHolder(XBaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Header and empty rows are built once and never bound; other rows bind the item at the
        // data index.
        if (viewType != HEADER_VIEW && viewType != EMPTY_VIEW) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }
}
