/*
 * Builds a RelativeLayout bar in code: a 48dp back arrow at the left, a centred column of title
 * and subtitle, and a right text action, all white on the theme's primary colour. The enable
 * methods set text and visibility. Both listeners are optional, and the right action stays hidden
 * until enableRightNav shows it.
 */
package com.neo.duan.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: back arrow on the left, title (and an optional second line) in the middle,
 * a text action on the right. The back arrow calls the OnBackListener, or finishes the activity when
 * there is none.
 */
public class CommonTitleBarView extends RelativeLayout {
    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mTitle2;
    private final TextView mNavRight;
    private OnBackListener mOnBackListener;
    private OnNavRightListener mOnNavRightListener;

    public CommonTitleBarView(Context context) {
        this(context, null);
    }

    public CommonTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue primary = new TypedValue();
        // resolveRefs is true, so a colour reference resolves to its value; the type check accepts
        // only colour ints and uses the fixed colour otherwise, for example when the theme has no
        // colorPrimary.
        boolean themed = context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true);
        setBackgroundColor(themed && primary.type >= TypedValue.TYPE_FIRST_COLOR_INT && primary.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? primary.data : Color.parseColor("#1f8ddc"));
        // The bar is at least 48dp tall, matching the back arrow and action heights.
        setMinimumHeight(dp(48));

        mBack = new ImageView(context);
        mBack.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mBack.setColorFilter(Color.WHITE);
        // 12dp of padding in a 48dp square leaves a 24dp icon inside a 48dp touch target.
        mBack.setPadding(dp(12), dp(12), dp(12), dp(12));
        LayoutParams backLp = new LayoutParams(dp(48), dp(48));
        backLp.addRule(CENTER_VERTICAL);
        addView(mBack, backLp);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default finish; with no listener and a Context that
                // is not an Activity, a tap does nothing.
                if (mOnBackListener != null) {
                    mOnBackListener.onBack();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER);
        mTitle = text(context, 18);
        mTitle2 = text(context, 12);
        // Hidden until enableTitle2 shows it.
        mTitle2.setVisibility(GONE);
        titles.addView(mTitle);
        titles.addView(mTitle2);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not between the side views, so the title stays centred whether
        // or not the back arrow and right action show.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titles, titleLp);

        mNavRight = text(context, 15);
        mNavRight.setGravity(Gravity.CENTER);
        mNavRight.setPadding(dp(12), 0, dp(12), 0);
        mNavRight.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mNavRight, rightLp);
        mNavRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (mOnNavRightListener != null) {
                    mOnNavRightListener.onNavRight();
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        return view;
    }

    public void enableBack(boolean enable) {
        mBack.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableTitle(boolean enable, String title) {
        // The text is set even when the title is hidden.
        mTitle.setText(title);
        mTitle.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Second, smaller title line under the title. */
    public void enableTitle2(boolean enable, String title) {
        mTitle2.setText(title);
        mTitle2.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableRightNav(boolean enable) {
        mNavRight.setVisibility(enable ? VISIBLE : GONE);
    }

    public void enableRightNav(boolean enable, String text) {
        // The text is set before visibility, so a call that hides the action also replaces its
        // text.
        mNavRight.setText(text);
        enableRightNav(enable);
    }

    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }

    public void setOnNavRightListener(OnNavRightListener listener) {
        mOnNavRightListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnNavRightListener {
        void onNavRight();
    }
}
