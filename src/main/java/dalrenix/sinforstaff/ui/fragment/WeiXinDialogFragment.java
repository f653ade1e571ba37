/*
 * Shows a dialog with a transparent window that holds one dismiss control and two choice buttons.
 * Each choice button closes the dialog and then reports its choice to the listener, if one is set:
 * 0 for close_btn and 1 for end.
 */
package dalrenix.sinforstaff.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neo.duan.ui.widget.app.XButton;

import dalrenix.sinforstaff.R;

public class WeiXinDialogFragment extends DialogFragment {
    Context context;
    private View mLayout;

    /**
     * Optional and set through setOnClickItemListener; when it is null, the buttons only dismiss
     * the dialog.
     */
    private OnClickItemListener onClickItemListener;

    public WeiXinDialogFragment() {

    }

    /**
     * Keeps the passed context in the context field; the no-argument constructor leaves it null.
     */
    @SuppressLint("ValidFragment")
    public WeiXinDialogFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.activity_bindingmethod, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.transparent)));
        // This control only dismisses the dialog; the listener is not called.
        mLayout.findViewById(R.id.cancel_time_line).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                });
        XButton xconfirm = (XButton) mLayout.findViewById(R.id.close_btn);
        xconfirm.setText("呼叫号码");
        xconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener's work runs after the dialog has been asked
                // to close.
                dismiss();
                if (onClickItemListener != null)
                    onClickItemListener.onClick(0);
            }
        });
        XButton xcancle = (XButton) mLayout.findViewById(R.id.end);
        xcancle.setText("推送微信消息");
        xcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickItemListener != null)
                    onClickItemListener.onClick(1);

            }
        });


        return mLayout;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    /**
     * Receives 0 or 1 from this dialog to say which button was pressed.
     */
    public interface OnClickItemListener {
        void onClick(int id);
    }
}
