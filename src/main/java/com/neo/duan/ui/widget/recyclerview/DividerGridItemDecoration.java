/*
 * Draws a grid of divider lines from one drawable. getItemOffsets reserves the divider's width to
 * the right of every cell and its height below it. onDraw then paints a horizontal bar into the
 * bottom gap and a vertical bar into the right gap of each visible child.
 */
package com.neo.duan.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines drawn from a drawable: one below and one right of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * At least 1 pixel, because a drawable with no intrinsic size, such as a plain color, reports
     * -1.
     */
    private int height() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    private int width() {
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom bar runs on by one divider width so it also fills the corner where it
            // meets the right bar. For example, a child spanning 0 to 100 with no margins and a
            // 2-pixel divider gets a bar from 0 to 102.
            int right = child.getRight() + params.rightMargin + width();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + height());
            mDivider.draw(c);
            int x = child.getRight() + params.rightMargin;
            mDivider.setBounds(x, child.getTop() - params.topMargin, x + width(), child.getBottom() + params.bottomMargin);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, width(), height());
    }
}
