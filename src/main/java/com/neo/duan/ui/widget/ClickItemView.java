/*
 * Builds the row in code: it reads android:src and android:text from the view's XML attributes and
 * creates the icon and three text views with fixed sizes and colours. The icon is hidden when no
 * src is given. Afterwards, callers change only the two right-hand texts and the icon's
 * visibility.
 */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable settings row. Its first child is the row itself, a horizontal LinearLayout holding:
 * 0 the left icon (android:src), 1 the title (android:text), 2 a spacer, 3 the left text and
 * 4 the right text, the last two at the right end.
 */
public class ClickItemView extends LinearLayout {
    private final ImageView mLeftIcon;
    private final TextView mTitle;
    private final TextView mLeftText;
    private final TextView mRightText;

    public ClickItemView(Context context) {
        this(context, null);
    }

    public ClickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        row.setPadding(pad, pad, pad, pad);
        mLeftIcon = new ImageView(context);
        mTitle = text(context, 15, Color.parseColor("#333333"));
        View space = new View(context);
        mLeftText = text(context, 14, Color.parseColor("#999999"));
        mRightText = text(context, 14, Color.parseColor("#999999"));
        // Indexes 0 and 1 follow the order of this array; the TypedArray is recycled once it has
        // been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        mLeftIcon.setImageDrawable(a.getDrawable(0));
        mTitle.setText(a.getText(1));
        a.recycle();
        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.rightMargin = dp(10);
        row.addView(mLeftIcon, iconLp);
        row.addView(mTitle);
        // Zero width with weight 1 makes the spacer take all spare width, which pushes the two
        // texts to the right end.
        row.addView(space, new LayoutParams(0, 1, 1));
        row.addView(mLeftText);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.leftMargin = dp(5);
        row.addView(mRightText, rightLp);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Without a src the icon and its 10dp margin take no space, so the title starts at the
        // padding.
        enableLeftIcon(mLeftIcon.getDrawable() != null);
    }

    /**
     * Converts dp to pixels with the screen density; at density 2, dp(15) gives 30.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shared builder for the texts; a size in sp follows the user's font scale.
     */
    private static TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    public void enableLeftIcon(boolean enable) {
        mLeftIcon.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }
}
