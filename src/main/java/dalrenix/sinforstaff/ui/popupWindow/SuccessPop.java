/*
 * A dialog fragment that shows the success layout and closes itself when the user taps its main
 * container; it hands no result back to a caller.
 */
package dalrenix.sinforstaff.ui.popupWindow;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.listener.ReasonPopListener;

public class SuccessPop extends DialogFragment {

    LinearLayout mainLl;

    ReasonPopListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_success, container);
        mainLl = (LinearLayout) view.findViewById(R.id.main_ll);
        // Tapping anywhere on the root container dismisses the dialog, so no separate close button
        // is needed.
        mainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

}
