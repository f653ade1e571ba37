/*
 * Builds its panel in the constructor rather than in the base class hooks, which stay empty. The
 * panel holds a title that starts as a reject reason, a RadioGroup filled by updateData, a
 * free-text field and a cancel/ok row. Ok works out the reason and dismisses only once it finds
 * one.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.neo.duan.ui.popupwindow.base.AppBasePopupWindow;
import com.neo.duan.utils.ToastUtil;

import java.util.List;

import dalrenix.sinforstaff.listener.ReasonPopListener;

/**
 * Popup for a reject or cancel reason: pick one of the listed reasons or type one. A typed reason
 * wins over the picked one. Ok hands the reason to the listener's ok, cancel calls its cancel.
 */
public class ReasonPop extends AppBasePopupWindow {
    private TextView mTitle;
    private RadioGroup mReasons;
    private EditText mInput;

    public ReasonPop(Context context, ReasonPopListener listener) {
        super(context, PopViews.panel(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Relies on mContentView being the panel passed to super above; build fills that panel.
        build(context, (LinearLayout) mContentView, listener);
    }

    private void build(final Context context, LinearLayout panel, final ReasonPopListener listener) {
        mTitle = PopViews.text(context, "拒绝理由", 17, Color.parseColor("#333333"));
        panel.addView(mTitle);
        mReasons = new RadioGroup(context);
        panel.addView(mReasons);
        mInput = new EditText(context);
        mInput.setHint("请输入理由");
        panel.addView(mInput);
        panel.addView(PopViews.line(context));
        panel.addView(PopViews.row(context,
                PopViews.button(context, "取消", Color.parseColor("#979797"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.cancel();
                        dismiss();
                    }
                }),
                PopViews.button(context, "确定", Color.parseColor("#3eadeb"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed, so input of only spaces counts as empty and falls back to the
                        // checked radio button.
                        String reason = mInput.getText().toString().trim();
                        if (TextUtils.isEmpty(reason)) {
                            // When nothing is checked, the id is -1, findViewById returns null and
                            // the reason stays empty.
                            View checked = mReasons.findViewById(mReasons.getCheckedRadioButtonId());
                            reason = checked == null ? "" : ((RadioButton) checked).getText().toString();
                        }
                        // When nothing is typed or picked, a toast asks for a reason and the popup
                        // stays open without calling the listener.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.show("请选择或输入理由");
                            return;
                        }
                        // For example, a typed reason is sent even when a button is checked, while
                        // an empty field with the first reason checked sends that reason's text.
                        listener.ok(reason);
                        dismiss();
                    }
                })));
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initLayouts() {
    }

    @Override
    public void initData() {
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHintTxt(String hint) {
        mInput.setHint(hint);
    }

    /**
     * Replaces the listed reasons.
     */
    public void updateData(List<String> reasons) {
        // Drops the previous reasons before adding the new ones. reasons must not be null, and an
        // empty list leaves only the text field.
        mReasons.removeAllViews();
        for (String reason : reasons) {
            RadioButton rb = new RadioButton(mContext);
            // Each button needs its own id so that the RadioGroup keeps only one checked and
            // getCheckedRadioButtonId can find it.
            rb.setId(View.generateViewId());
            rb.setText(reason);
            mReasons.addView(rb);
        }
    }
}
