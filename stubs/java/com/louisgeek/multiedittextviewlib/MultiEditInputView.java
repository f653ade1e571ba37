// Stand-in for MultiEditTextViewLib's MultiEditInputView: a multi-line text box; the text lives in the private
// EditText field id_et_input (which the app reaches by reflection).
package com.louisgeek.multiedittextviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MultiEditInputView extends LinearLayout {
    private EditText id_et_input;

    public MultiEditInputView(Context context) {
        this(context, null);
    }

    public MultiEditInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        id_et_input = new EditText(context);
        id_et_input.setGravity(Gravity.TOP | Gravity.START);
        id_et_input.setMinLines(3);
        addView(id_et_input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public String getContentText() {
        return id_et_input.getText().toString();
    }

    public void setContentText(String text) {
        id_et_input.setText(text);
    }
}
