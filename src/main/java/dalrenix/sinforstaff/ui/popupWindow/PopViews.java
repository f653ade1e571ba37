/*
 * Static builders that the dialogs and popups built in code put together: a rounded white panel
 * holds text rows, one-pixel separator lines and button rows. Sizes are given in dp or sp and
 * turned into pixels here.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the plain panels, texts and buttons of the dialogs and popups that have no layout file.
 */
public final class PopViews {

    private PopViews() {
    }

    public static int dp(Context context, float dp) {
        // Scales by the screen density and adds 0.5 before truncating, which rounds to the nearest
        // pixel. For example, 6 dp at density 2.0 gives 12.5, so 12, and 12 dp at density 1.5
        // gives 18.5, so 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Vertical white panel with rounded corners.
     */
    public static LinearLayout panel(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 6));
        panel.setBackground(bg);
        return panel;
    }

    public static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        // The same 12 dp padding goes on every side, so texts and buttons share one spacing.
        int pad = dp(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Full-width centred text that runs the click listener; used as a button row.
     */
    public static TextView button(Context context, CharSequence text, int color, View.OnClickListener l) {
        TextView tv = text(context, text, 16, color);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(l);
        return tv;
    }

    /**
     * Adds the views side by side with equal widths.
     */
    public static LinearLayout row(Context context, View... views) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View v : views) {
            // A width of 0 with weight 1 for every child splits the row evenly; with two buttons,
            // each takes half.
            row.addView(v, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    public static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e9e9e9"));
        // The height is one pixel, not one dp, so the line stays equally thin on every density.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }
}
