/*
 * Separates list items with one drawable. getItemOffsets leaves a gap after every item, below it
 * in a vertical list and right of it otherwise, as thick as the drawable. onDraw fills that gap
 * for each visible child. Any orientation value other than 1 is treated as horizontal.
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
 * Divider drawn from a drawable between the rows of a list (orientation 1 = VERTICAL) or its
 * columns (0 = HORIZONTAL).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL_LIST = 0;
    private static final int VERTICAL_LIST = 1;
    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
    }

    /**
     * Thickness along the list's direction, at least 1 pixel because a drawable without an
     * intrinsic size reports -1.
     */
    private int size(boolean vertical) {
        int size = vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = mOrientation == VERTICAL_LIST;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The bar starts right after the child's bottom margin and spans the list's padded
                // width. For example, bottom 300, margin 4 and a divider 2 high give a bar from
                // 304 to 306.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size(true));
            } else {
                // Mirrors the vertical case: the bar stands after the right margin and spans the
                // list's padded height.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(false), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size(true));
        } else {
            outRect.set(0, 0, size(false), 0);
        }
    }
}
