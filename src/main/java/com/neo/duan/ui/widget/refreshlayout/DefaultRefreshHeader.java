/*
 * Centered grey text line that starts on the pull prompt; XRefreshLayout swaps in the other two
 * strings as the pull and refresh state change.
 */
package com.neo.duan.ui.widget.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Header of an XRefreshLayout: a line of text saying what letting go will do.
 */
public class DefaultRefreshHeader extends TextView {
    static final String PULL = "下拉刷新";
    static final String RELEASE = "释放立即刷新";
    static final String REFRESHING = "正在刷新...";

    public DefaultRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The 18 dp padding makes up most of the header's height, which XRefreshLayout uses as the
        // distance to pull.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        setText(PULL);
    }
}
