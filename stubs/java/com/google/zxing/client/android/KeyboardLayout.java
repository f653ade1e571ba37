// Stand-in for the scanner module's KeyboardLayout: a layout that tells its listener when the soft keyboard shows
// (the layout got shorter) or hides (it got taller again).
package com.google.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dalrenix.sinforstaff.listener.onSizeChangedListener;

public class KeyboardLayout extends RelativeLayout {
    private onSizeChangedListener listener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(onSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && h != oldh) listener.onChanged(h < oldh);
    }
}
