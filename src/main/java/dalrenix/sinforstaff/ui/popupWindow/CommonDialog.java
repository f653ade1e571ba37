/*
 * A centered, full-width dialog with a title, a message and OK and Cancel buttons, whose texts can
 * be changed after construction. The constructor inflates the layout and keeps its views. A click
 * on either button calls the matching OnButtonClickListener method and then hides the dialog, so
 * the same instance can be shown again with its texts unchanged.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * 通用Dialog 显示ok 、cancel按钮、自定义文字
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

	private Button btnOk;
	private Button btnCancel;
	private TextView textView;
	private TextView tvTitle;
	/**
	 * Has to be set before either button is clicked, because onClick calls it without a null
	 * check.
	 */
	private OnButtonClickListener onButtonClickListener;
	private View vLines;

	public CommonDialog(Context context, OnButtonClickListener onButtonClickListener) {
		super(context, R.style.AlertDialog);
		this.setContentView(R.layout.dialog_common_setting);
		Window win = getWindow();
		win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		win.setGravity(Gravity.CENTER);
		this.setCanceledOnTouchOutside(true);
		this.findViewById(R.id.btn_cancel).setOnClickListener(this);
		btnOk = (Button) this.findViewById(R.id.btn_ok);
		btnCancel = (Button) this.findViewById(R.id.btn_cancel);
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		textView = (TextView) this.findViewById(R.id.tv_message);
		// 显示标题
		tvTitle = (TextView) this.findViewById(R.id.tv_title);
		vLines = this.findViewById(R.id.v_lines);
		this.onButtonClickListener = onButtonClickListener;
	}

	public void setMessage(CharSequence text) {
		if (null != textView) {
			textView.setText(text);
		}
	}

	public void setMessageGravity(int gravity) {
		if (null != textView)
			textView.setGravity(gravity);
	}

	public void setTitle(String text) {
		if (null != tvTitle)
			tvTitle.setText(text);
	}

	/**
	 * One flag sets both cancelling by a touch outside and by the back key.
	 */
	public void setCanceledOnOutside(boolean isOutside) {
		this.setCanceledOnTouchOutside(isOutside);
		this.setCancelable(isOutside);
	}

	/**
	 * An empty or null text leaves the layout's default label.
	 */
	public void setBtnOkText(String okButtonText) {
		if (!TextUtils.isEmpty(okButtonText) && btnOk != null) {
			btnOk.setText(okButtonText);
		}
	}

	public void setBtnOkText(CharSequence okButtonText) {
		if (!TextUtils.isEmpty(okButtonText) && btnOk != null) {
			btnOk.setText(okButtonText);
		}
	}

	public void setBtnCancelText(String cancelButtonText) {
		if (!TextUtils.isEmpty(cancelButtonText)) {
			btnCancel.setText(cancelButtonText);
		}
	}

	public void setBtnCancelText(CharSequence cancelButtonText) {
		if (!TextUtils.isEmpty(cancelButtonText) && btnCancel != null) {
			btnCancel.setText(cancelButtonText);
		}
	}

	/**
	 * Shows both buttons and the divider view together.
	 */
	public void displayOkBtn() {
		btnOk.setVisibility(View.VISIBLE);
		btnCancel.setVisibility(View.VISIBLE);
		vLines.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_cancel:
			// The listener runs before hide(), so it still sees the dialog as showing.
			onButtonClickListener.cancel();
			// hide() keeps the dialog and its views alive, so show() can display it again.
			hide();
			break;
		case R.id.btn_ok:
			onButtonClickListener.ok();
			hide();
			break;
		default:
			break;
		}
	}

	public interface OnButtonClickListener {

		void ok();

		void cancel();
	}

	public OnButtonClickListener getOnButtonClickListener() {
		return onButtonClickListener;
	}

	public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

}
