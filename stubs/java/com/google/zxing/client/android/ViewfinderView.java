// Stand-in for the scanner module's ViewfinderView: the framing overlay over the camera preview (a dimmed border around a
// clear centre frame).
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x60000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), side = Math.min(w, h) * 5 / 8;
        int l = (w - side) / 2, t = (h - side) / 2;
        canvas.drawRect(0, 0, w, t, paint);
        canvas.drawRect(0, t, l, t + side, paint);
        canvas.drawRect(l + side, t, w, t + side, paint);
        canvas.drawRect(0, t + side, w, h, paint);
    }
}
