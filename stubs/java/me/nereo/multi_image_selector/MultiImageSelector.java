// Stand-in for MultiImageSelector: asks the image-picking screen (by class name) for up to `count` pictures; the
// picked paths come back in the result extra "select_result" (an ArrayList<String>).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    private final Context context;
    private int count = 9;

    private MultiImageSelector(Context context) {
        this.context = context;
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "me.nereo.multi_image_selector.MultiImageSelectorActivity")
                .putExtra("max_select_count", count)
                .putExtra("select_count_mode", count == 1 ? 0 : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
