/*
 * Static helpers that add a view to a CommonTitleBarView the first time they are called and reuse
 * it afterwards. Callers keep the returned view and pass it back as current; passing null again
 * adds a second view. Every call also hides the bar's own title or right action.
 */
package dalrenix.sinforstaff.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neo.duan.ui.widget.CommonTitleBarView;

/**
 * The two title-bar items of BaseActivity/BaseFragment that CommonTitleBarView has no setter for:
 * a custom view in place of the title text, and an icon as the right action.
 */
public final class TitleBarItems {

    private TitleBarItems() {
    }

    /**
     * Shows layoutId in the middle of the bar instead of the title; current is the view an earlier
     * call made (or null). Returns the view.
     */
    public static View customTitle(CommonTitleBarView bar, View current, int layoutId, boolean enable) {
        // The built-in title is hidden even when enable is false, so enable=false shows no title
        // at all.
        bar.enableTitle(false, "");
        if (current == null) {
            // Inflating against the bar without attaching it resolves the layout's root
            // attributes; the view is then added below with its own centred layout params.
            current = LayoutInflater.from(bar.getContext()).inflate(layoutId, bar, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The RelativeLayout rules only take effect if the bar arranges its children as a
            // RelativeLayout.
            bar.addView(current, lp);
        }
        current.setVisibility(enable ? View.VISIBLE : View.GONE);
        return current;
    }

    /**
     * Shows iconRes as the right action, hiding the text action; click runs on a tap. current is
     * the icon an earlier call made (or null). Returns the icon.
     */
    public static ImageView rightIcon(CommonTitleBarView bar, ImageView current, int iconRes, boolean enable,
                                      View.OnClickListener click) {
        bar.enableRightNav(false);
        if (current == null) {
            current = new ImageView(bar.getContext());
            // Converts 12 dp to pixels; at density 3 this gives 36 px of padding on each side.
            int pad = (int) (12 * bar.getResources().getDisplayMetrics().density);
            current.setPadding(pad, pad, pad, pad);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    bar.getMinimumHeight());
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bar.addView(current, lp);
            // The click listener is only set when the icon is created; on later calls the click
            // argument is ignored.
            current.setOnClickListener(click);
        }
        // The icon image and visibility are updated on every call, including when the icon is
        // reused.
        current.setImageResource(iconRes);
        current.setVisibility(enable ? View.VISIBLE : View.GONE);
        return current;
    }
}
