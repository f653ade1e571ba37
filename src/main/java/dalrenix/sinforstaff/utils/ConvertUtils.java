/*
 * Converts dp to whole pixels by delegating to ScreenUtils.dp2px, which rounds to the nearest
 * pixel.
 */
package dalrenix.sinforstaff.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class ConvertUtils {

    public static int dip2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
