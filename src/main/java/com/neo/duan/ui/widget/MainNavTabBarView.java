/*
 * Builds four equal-width tab cells in code, each a FrameLayout holding the label and a hidden
 * dot, and keeps them in two arrays indexed by tab position. Selection only changes label colours,
 * and no tab is highlighted until setCurrentPosition or setItemSelected is called. Taps go through
 * setItemSelected, so the listener hears every tap, even on the tab already selected.
 */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation of the main screen: one tab per page (业务, 查询, 工具, 我), each with a red dot
 * for news. A tap selects the tab and tells the OnTabSelectedListener.
 */
public class MainNavTabBarView extends LinearLayout {
    /**
     * The labels are fixed; the tab count and both arrays follow this array's length.
     */
    private static final String[] TITLES = {"业务", "查询", "工具", "我"};
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#1f8ddc");
    private final TextView[] mTabs = new TextView[TITLES.length];
    private final View[] mDots = new View[TITLES.length];
    private OnTabSelectedListener mListener;

    public MainNavTabBarView(Context context) {
        this(context, null);
    }

    public MainNavTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // Final copy of the index for the click listener below.
            final int position = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setPadding(0, dp(12), 0, dp(12));
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            View dot = new View(context);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            // An 8dp oval at the top; CENTER_HORIZONTAL plus a 22dp left margin moves it to the
            // right of the cell's centre.
            FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            dotLp.topMargin = dp(6);
            dotLp.leftMargin = dp(22);
            cell.addView(dot, dotLp);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                }
            });
            mTabs[i] = tab;
            mDots[i] = dot;
            // Width 0 with weight 1 splits the bar's width evenly among the four cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Marks the tab as the current one without telling the listener. */
    public void setCurrentPosition(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // A position outside 0 to 3 leaves every tab in the normal colour.
            mTabs[i].setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /** Selects the tab and tells the listener, as a tap does. */
    public void setItemSelected(int position) {
        setCurrentPosition(position);
        if (mListener != null) {
            // Called after the colours change, so the listener sees the new tab already marked.
            mListener.onTabSelected(position);
        }
    }

    public void setRedDotDisplay(int position, boolean show) {
        // position must be 0 to 3, or the array access throws.
        mDots[position].setVisibility(show ? VISIBLE : GONE);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
