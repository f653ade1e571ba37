// Stand-in for the Badge library's BadgeDrawable: a red rounded badge showing a number, usable as a text span.
package cn.nekocode.badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private BadgeDrawable(int number) {
        text = String.valueOf(number);
        paint.setTextSize(24);
        int h = 32, w = Math.max(h, (int) paint.measureText(text) + 16);
        setBounds(0, 0, w, h);
    }

    public static class Builder {
        private int number;

        /**
         * The type is ignored in this stub, which always draws a number, whereas the Badge
         * library's Builder uses it to pick the badge style.
         */
        public Builder type(int type) {
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(number);
        }
    }

    /** The number as text, drawn by this badge. */
    public SpannableString toSpannable() {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ImageSpan(this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        paint.setColor(0xffcc3333);
        canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, paint);
        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, r.centerX(), r.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
