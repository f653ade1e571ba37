/*
 * Shows a dialog in the AlertDialog style using the dialog_common_setting layout, with its window
 * stretched to full width and centred. The constructor wires both buttons to this class's onClick
 * and hides them, so callers set the title, message, button texts and visibility before calling
 * show(). onClick sends OK to listener.onNext without closing the dialog, and sends cancel to
 * onCancel and then dismisses. Closing the dialog after OK is therefore left to the listener.
 */
package dalrenix.sinforstaff.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * Tip dialog with a title and a message, used while printing and for notices. Both buttons are
 * hidden until setShowButton / setShowSureButton; the cancel button always closes the dialog.
 */
public class TDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnOk;
    private Button btnCancel;
    private View vLines;
    private onClickButtonListener listener;

    public TDialog(Context context) {
        super(context, R.style.AlertDialog);
        setContentView(R.layout.dialog_common_setting);
        Window win = getWindow();
        // This runs after setContentView so the width and centring apply to the window that holds
        // the inflated layout.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        vLines = findViewById(R.id.v_lines);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        setShowButton(false);
        // Both buttons start hidden, so a dialog shown without calling these setters has no
        // buttons at all.
        setShowSureButton(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setShowButton(boolean show) {
        btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowSureButton(boolean show) {
        btnOk.setVisibility(show ? View.VISIBLE : View.GONE);
        // The v_lines view is shown and hidden together with the OK button.
        vLines.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    /**
     * @param color hex colour such as "#979797"
     */
    public void setCancelText(String text, String color) {
        btnCancel.setText(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        btnCancel.setTextColor(Color.parseColor(color));
    }

    public void setSureText(String text) {
        btnOk.setText(text);
    }

    public void setOnClickListener(onClickButtonListener listener) {
        // Only one listener is kept, and a later call replaces it. With a null listener, cancel
        // still dismisses the dialog and OK does nothing.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than btnOk counts as cancel; only the two buttons are registered with
        // this listener.
        if (v == btnOk) {
            if (listener != null) {
                listener.onNext();
            }
        } else {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    public interface onClickButtonListener {
        void onNext();

        void onCancel();
    }
}
