/*
 * Adds endless loading, a pull-down gesture and an empty state to a RecyclerView. setAdapter hides
 * the caller's adapter inside a WrapAdapter, which appends one footer row or substitutes one
 * full-size empty row. A shared observer turns every change in the caller's adapter into a full
 * refresh of the wrapper. When scrolling stops with the last row in view, isLoadingData is set and
 * onLoadMore is called; the flag blocks further requests until loadMoreComplete, setNoMore or
 * setLoadingMoreEnabled(false) clears it. A long downward drag that begins at the top is reported
 * as onRefresh.
 */
package com.neo.duan.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * RecyclerView that asks its LoadingListener for more rows when the last row is scrolled into view
 * (a footer says "正在加载..." until loadMoreComplete(), or "没有更多了" after setNoMore(true)), asks
 * for a refresh when pulled down at the top, and shows an empty view while the adapter has no rows.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * View types of the two extra rows. The wrapped adapter must use other values, or its rows
     * would be taken for the footer or the empty view.
     */
    private static final int TYPE_FOOTER = -10001;
    private static final int TYPE_EMPTY = -10002;

    /**
     * Besides gating requests, this decides whether the footer row exists at all.
     */
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    /**
     * Raw Y of a touch-down made while the list was at its top, or -1 when the gesture started
     * elsewhere, which makes the pull count as zero.
     */
    private float mDownY = -1;
    private LoadingListener mLoadingListener;
    private View mFootView;
    private View mEmptyView;
    private Adapter mAdapter;
    private WrapAdapter mWrapAdapter;

    /**
     * Every fine-grained change is forwarded as one notifyDataSetChanged on the wrapper, because
     * an insert or removal can also add or drop the footer or empty row and shift the wrapper's
     * count.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp in pixels, for example 36 at a display density of 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        mFootView = footer;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // Dropping an outstanding request here keeps a later re-enable from starting out
            // blocked.
            isLoadingData = false;
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** The load-more request is answered: hide the footer and allow the next one. */
    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(null);
    }

    /** With true no more rows are asked for and the footer says so. */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? "没有更多了" : null);
    }

    /** View shown in place of the rows while the adapter has none. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** View shown under the rows while loading more; null shows none. */
    public void setFootView(View view) {
        mFootView = view;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * null hides the footer but keeps its old text. A footer that is not a TextView is never shown
     * or hidden here, so it keeps whatever visibility its owner gave it.
     */
    private void setFooterState(String text) {
        if (mFootView instanceof TextView) {
            if (text != null) {
                ((TextView) mFootView).setText(text);
            }
            mFootView.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer stops the old adapter's later changes from refreshing this list.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The wrapper reads mAdapter in every method, so it is created only for a non-null adapter
        // and after the field is set.
        mWrapAdapter = adapter == null ? null : new WrapAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(mWrapAdapter);
    }

    /** The adapter given to setAdapter (not the wrapper that adds the footer and empty view). */
    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Returns unless the scroll has come to rest and a request is allowed. GridLayoutManager
        // extends LinearLayoutManager, so grids qualify too.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The counts include the footer row, so the last visible position must reach the very last
        // row. The list must also hold more items than are attached, so a list that fits on screen
        // never asks. For example, 20 rows plus the footer make 21 items; with 8 attached and
        // position 20 visible, a request is made.
        if (layoutManager.getChildCount() > 0 && last >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            setFooterState("正在加载...");
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // canScrollVertically(-1) is false only at the top, so a pull is measured only for
                // gestures that begin there.
                mDownY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (mLoadingListener != null && !canScrollVertically(-1)
                        && pulled > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics())) {
                    mLoadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        // The event always goes on to the normal RecyclerView handling; watching it here consumes
        // nothing.
        return super.dispatchTouchEvent(ev);
    }

    /** Listener of the list's load-more and pull-down requests. */
    public interface LoadingListener {
        /**
         * Empty by default, so a listener only has to implement onLoadMore.
         */
        default void onRefresh() {
        }

        void onLoadMore();
    }

    /**
     * Presents the caller's adapter with its positions unchanged and adds at most one row after
     * them.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private boolean showEmpty() {
            return mEmptyView != null && mAdapter.getItemCount() == 0;
        }

        private boolean showFooter() {
            // No footer under an empty list, so a list with no rows and no empty view shows
            // nothing.
            return loadingMoreEnabled && mFootView != null && mAdapter.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            // For example, 0 rows with an empty view give 1 item, 0 rows without one give 0, and 5
            // rows with the footer enabled give 6.
            return showEmpty() ? 1 : mAdapter.getItemCount() + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (showEmpty()) {
                return TYPE_EMPTY;
            }
            return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            return position < mAdapter.getItemCount() && !showEmpty() ? mAdapter.getItemId(position) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
                // Extra rows get an empty box, and the single footer or empty view is placed into
                // it at bind time. The empty box fills the list's height, while the footer box
                // wraps its content.
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        viewType == TYPE_EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(box) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
                FrameLayout box = (FrameLayout) holder.itemView;
                View view = viewType == TYPE_EMPTY ? mEmptyView : mFootView;
                // Only one footer view and one empty view exist, and a view can have only one
                // parent. So the view is moved out of any earlier box or other parent into this
                // one, and a box that already holds it is left alone.
                if (view.getParent() != box) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    box.removeAllViews();
                    box.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                return;
            }
            mAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
            // The span lookup is installed only when the wrapper attaches, so a GridLayoutManager
            // must be set before setAdapter for the footer and empty rows to span the grid.
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        // Extra rows span the whole grid; every other position keeps the lookup
                        // the grid already had.
                        return type == TYPE_EMPTY || type == TYPE_FOOTER ? grid.getSpanCount() : old.getSpanSize(position);
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            int viewType = holder.getItemViewType();
            // Extra rows were not created by the wrapped adapter, so it is not told when they are
            // recycled.
            if (viewType != TYPE_EMPTY && viewType != TYPE_FOOTER) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
