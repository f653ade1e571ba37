/*
 * Adds nothing to RecyclerView beyond the constructors used from code and from XML inflation, so
 * it lays out and scrolls exactly like its parent class.
 */
package com.neo.duan.ui.widget.swipemenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose rows are SwipeHorizontalMenuLayouts (they handle their own swipes).
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
