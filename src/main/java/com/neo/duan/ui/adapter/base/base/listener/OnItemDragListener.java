/*
 * Callbacks for when dragging a RecyclerView item starts, moves and ends, reporting view holders
 * and positions.
 */
package com.neo.duan.ui.adapter.base.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);
}
