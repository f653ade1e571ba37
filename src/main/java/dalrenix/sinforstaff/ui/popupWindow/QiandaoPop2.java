/*
 * Popup with three stacked PopViews buttons. The two sign-in choices dismiss the popup and then
 * call map or guiji on the listener, and the last button only dismisses. The constructor does not
 * show the popup; the caller chooses where it appears.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dalrenix.sinforstaff.listener.QiandaoListener;

/**
 * Choice between map sign-in (map) and track sign-in (guiji).
 */
public class QiandaoPop2 extends PopupWindow {

    public QiandaoPop2(Context context, final QiandaoListener listener) {
        super(context);
        LinearLayout panel = PopViews.panel(context);
        panel.addView(PopViews.button(context, "地图签到", Color.parseColor("#333333"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the popup is already gone if the listener
                // opens another screen or popup.
                dismiss();
                listener.map();
            }
        }));
        panel.addView(PopViews.line(context));
        panel.addView(PopViews.button(context, "轨迹签到", Color.parseColor("#333333"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.guiji();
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
        // Being focusable, with outside touch on and a background drawable set, lets a tap outside
        // or the back key dismiss it. The transparent drawable keeps the panel's rounded corners
        // visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
