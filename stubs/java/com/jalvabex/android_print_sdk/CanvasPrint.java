// Stand-in for the jalvabex print SDK's CanvasPrint: the in-tree PrintGraphics canvas plus flowing text, which
// goes left (or right) on the next line below what is drawn and wraps, optionally at separators.
package com.jalvabex.android_print_sdk;

import android.graphics.Paint;

import java.lang.reflect.Field;

public class CanvasPrint extends PrintGraphics {

    public void setUseSplit(boolean useSplit) {
        try {
            Field f = PrintGraphics.class.getDeclaredField("useSplit");
            f.setAccessible(true);
            f.setBoolean(this, useSplit);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void drawText(String text) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        drawText(0, getLength() + (int) Math.ceil(fm.descent - fm.ascent), text);
    }
}
