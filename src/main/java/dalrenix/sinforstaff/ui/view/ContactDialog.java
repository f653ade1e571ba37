/*
 * A centred dialog with one button per source in items, each followed by a separator, and a final
 * cancel button. Tapping a source dismisses the dialog and then reports its index; cancel or an
 * outside tap closes it without a callback.
 */
package dalrenix.sinforstaff.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Asks where a contact is taken from: index 0 the phone's contacts, 1 the saved addresses.
 */
public class ContactDialog extends Dialog {

    public ContactDialog(Activity activity, final OnSelectListener listener) {
        super(activity, R.style.AlertDialog);
        LinearLayout panel = PopViews.panel(activity);
        // The array order sets the index, so an item added at the end keeps the existing indexes.
        String[] items = {"手机通讯录", "常用地址"};
        for (int i = 0; i < items.length; i++) {
            // A final copy is made for each pass because the anonymous listener cannot capture i.
            // Each button keeps its own value, so 常用地址 reports 1.
            final int index = i;
            panel.addView(PopViews.button(activity, items[i], Color.parseColor("#333333"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.OnSelect(index);
                }
            }));
            panel.addView(PopViews.line(activity));
        }
        panel.addView(PopViews.button(activity, "取消", Color.parseColor("#979797"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(panel);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    public interface OnSelectListener {
        void OnSelect(int index);
    }
}
