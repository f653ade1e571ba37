// Stand-in for LinesEditView: a multi-line text box.
package com.classichu.lineseditview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LinesEditView extends LinearLayout {
    private final EditText input;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(3);
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public String getContentText() {
        return input.getText().toString();
    }

    public void setContentText(String text) {
        input.setText(text);
    }
}
