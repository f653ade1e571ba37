/*
 * Builds a focusable popup around the given content view and runs the five init hooks from its
 * constructor in a fixed order: layouts, views, listeners, events, data.
 */
package com.neo.duan.ui.popupwindow.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base popup: holds the content view, runs the init hooks once it is built, and shows itself
 * centred or from the bottom of the window.
 */
public abstract class AppBasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mContentView;

    public AppBasePopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height, true);
        mContext = context;
        mContentView = contentView;
        // A transparent background lets outside touches reach the popup so they can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        // The hooks run before the subclass constructor body and field initializers, so subclass
        // fields set there are not yet assigned inside them.
        initLayouts();
        initViews();
        initListeners();
        initEvents();
        initData();
    }

    public abstract void initLayouts();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initEvents();

    public abstract void initData();

    /**
     * Searches only the popup's content view, not the activity.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /** Whether a touch outside the popup dismisses it. */
    public void setDiss(boolean diss) {
        setOutsideTouchable(diss);
    }

    /** Shows the popup in the middle of the window that holds parent. */
    public void setShowAsCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** Shows the popup at the bottom of the window that holds parent. */
    public void setShowAsDropUpView(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
