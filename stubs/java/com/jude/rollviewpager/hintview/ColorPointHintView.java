// Stand-in for RollViewPager's ColorPointHintView: a row of dots, the current page's in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.Util;

public class ColorPointHintView extends LinearLayout {
    private final int focusColor, normalColor;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER);
    }

    /** Shows `count` dots. */
    public void initView(int count) {
        // Takes only the count, unlike the library's initView(length, gravity), so the dots always
        // stay centred.
        removeAllViews();
        int size = Util.dip2px(getContext(), 6), gap = Util.dip2px(getContext(), 4);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            addView(dot, lp);
        }
        setCurrent(Math.min(current, Math.max(0, count - 1)));
    }

    public void setCurrent(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? focusColor : normalColor);
            getChildAt(i).setBackground(d);
        }
    }
}
