/*
 * Three PopViews buttons in a panel: camera and album dismiss first and then call the listener,
 * and cancel only dismisses. Unlike the other popups, it shows itself at the end of the
 * constructor, so building one puts it on screen.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dalrenix.sinforstaff.listener.UploadImageListener;

/**
 * Bottom menu that asks whether a picture comes from the camera or the album. It shows itself at
 * the bottom of parent's window when built.
 */
public class UploadImagePop extends PopupWindow {

    public UploadImagePop(Context context, View parent, final UploadImageListener listener) {
        super(context);
        LinearLayout panel = PopViews.panel(context);
        panel.addView(PopViews.button(context, "拍照", Color.parseColor("#333333"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.camera();
            }
        }));
        panel.addView(PopViews.line(context));
        panel.addView(PopViews.button(context, "从相册选择", Color.parseColor("#333333"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.photo();
            }
        }));
        panel.addView(PopViews.line(context));
        panel.addView(PopViews.button(context, "取消", Color.parseColor("#979797"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(panel);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This comes last, so the content, size and dismiss behaviour are all set before the popup
        // shows. parent must be attached to a window, because its window token is what the popup
        // is shown on. Bottom gravity with offsets of 0 puts the popup at the bottom edge of the
        // screen.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
