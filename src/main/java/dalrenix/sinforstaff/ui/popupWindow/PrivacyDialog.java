/*
 * Reuses the common setting dialog layout, renames its buttons to agree and disagree, and inserts
 * a checkbox built in code right after the message view. Both buttons go to onClick, which turns
 * the tap into the listener's ok with the box state, or into its cancel.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * CommonDialog's layout with an "I have read and agree" box under the message. Ok reports whether
 * the box is ticked and leaves closing to the listener; back and outside taps do not close it.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvMessage;
    private CheckBox cbAgree;
    private OnButtonClickListener onButtonClickListener;

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.AlertDialog);
        // The layout must be set before the findViewById calls below; without it they would return
        // null.
        setContentView(R.layout.dialog_common_setting);
        Window win = getWindow();
        win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
        setCancelable(false);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnOk.setText("同意");
        btnCancel.setText("不同意");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        findViewById(R.id.v_lines).setVisibility(View.VISIBLE);
        cbAgree = new CheckBox(activity);
        cbAgree.setText("我已阅读并同意隐私政策");
        ViewGroup parent = (ViewGroup) tvMessage.getParent();
        // Inserted in the message's own parent at the message's index plus one, so the box sits
        // directly under the message whatever else that parent holds.
        parent.addView(cbAgree, parent.indexOfChild(tvMessage) + 1);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) instead of overriding it. A String argument
     * fills tv_title, while a CharSequence argument goes to Dialog's own method instead.
     */
    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setMessage(CharSequence text) {
        tvMessage.setText(text);
    }

    public void setMessageGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than btn_ok counts as cancel.
        if (v.getId() == R.id.btn_ok) {
            onButtonClickListener.ok(cbAgree.isChecked());
        } else {
            onButtonClickListener.cancel();
        }
    }

    public interface OnButtonClickListener {
        void cancel();

        void ok(boolean isChecked);
    }
}
