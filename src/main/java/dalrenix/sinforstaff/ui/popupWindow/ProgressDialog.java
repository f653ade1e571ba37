/*
 * Builds its panel in code with PopViews: a title, a horizontal bar that runs from 0 to 100 unless
 * setMax changes it, a right-aligned percentage text and a row with two buttons. The caller feeds
 * progress through setProgress and setText separately. The buttons only call the listener, which
 * decides whether to dismiss the dialog or stop the download.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * Download progress of a new APK: a bar, the percentage, and the buttons 取消 (cancel stops the
 * download) and 后台下载 (ok closes the dialog while the download goes on).
 */
public class ProgressDialog extends Dialog {
    private ProgressBar mProgressBar;
    private TextView mText;

    public ProgressDialog(Context context, final OnButtonClickListener listener) {
        super(context, R.style.AlertDialog);
        LinearLayout panel = PopViews.panel(context);
        panel.addView(PopViews.text(context, "正在下载", 17, Color.parseColor("#333333")));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        int pad = PopViews.dp(context, 12);
        // Padding only on the sides, matching the 12 dp of the text rows.
        mProgressBar.setPadding(pad, 0, pad, 0);
        panel.addView(mProgressBar);
        mText = PopViews.text(context, "0%", 14, Color.parseColor("#979797"));
        mText.setGravity(Gravity.END);
        panel.addView(mText);
        panel.addView(PopViews.line(context));
        panel.addView(PopViews.row(context,
                PopViews.button(context, "取消", Color.parseColor("#979797"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.cancel();
                    }
                }),
                PopViews.button(context, "后台下载", Color.parseColor("#3eadeb"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.ok();
                    }
                })));
        setContentView(panel);
        // Window size and gravity are set after setContentView, so the panel spans the screen
        // width and sits centred.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    /**
     * Progress is relative to the max. With setMax(2048), a progress of 1024 fills half the bar,
     * but the label still needs setText(50), because it is not derived from the bar.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * @param percent 0..100, shown as "n%"
     */
    public void setText(int percent) {
        mText.setText(percent + "%");
    }

    public interface OnButtonClickListener {
        void ok();

        void cancel();
    }
}
