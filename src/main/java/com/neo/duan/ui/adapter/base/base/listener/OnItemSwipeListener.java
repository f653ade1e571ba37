/*
 * Callbacks for a left or right swipe on a RecyclerView item: when it starts, while it is drawn
 * moving, when it completes, and when its view is cleared.
 */
package com.neo.duan.ui.adapter.base.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * 描述： 左右滑动的监听
 **/
public interface OnItemSwipeListener {
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * @param dX settlingAnimation  为true时，这个值为手势方向（左滑负值，右滑正值）的一个固定值
     * @param settlingAnimation ItemTouchHelper滑动动画
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                           boolean settlingAnimation);

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Receives the holder and position of the item once the swipe has completed.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
