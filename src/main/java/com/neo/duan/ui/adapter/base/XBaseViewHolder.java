/*
 * Wraps one row view and caches child views by id in a SparseArray, so each findViewById runs once
 * per id for the holder's life. The setters look views up through getView and return the holder,
 * so calls can be chained in convert.
 */
package com.neo.duan.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one item view of an XBaseAdapter: finds child views once and sets them by id.
 */
public class XBaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public XBaseViewHolder(View view) {
        super(view);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * result is used.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public XBaseViewHolder setText(int viewId, CharSequence value) {
        // The view at viewId must be a TextView.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public XBaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public XBaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XBaseViewHolder setImageResource(int viewId, int imageResId) {
        // The view at viewId must be an ImageView.
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public XBaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public XBaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }
}
