// Stand-in for RollViewPager's Util: dp/px conversion by the screen density.
package com.jude.rollviewpager;

import android.content.Context;

public class Util {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
