/*
 * A dialog fragment built from the dialog_error layout with OK and Cancel buttons. OK dismisses
 * the dialog and then calls the listener's ok with an empty string, while Cancel only dismisses
 * it.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.listener.ReasonPopListener;

public class ErrorPop extends DialogFragment {
    Button buttonOK;
    Button buttonCancel;
    /**
     * Optional; with no listener set, OK only dismisses the dialog.
     */
    ReasonPopListener listener = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.dialog_error, container);

        buttonOK = (Button) mLayout.findViewById(R.id.btn_ok);
        buttonCancel = (Button) mLayout.findViewById(R.id.btn_cancel);


        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (listener != null) {
                    // This dialog takes no reason text, so an empty string is passed.
                    listener.ok("");
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mLayout;
    }

    public ReasonPopListener getListener() {
        return listener;
    }

    public void setListener(ReasonPopListener listener) {
        this.listener = listener;
    }
}
