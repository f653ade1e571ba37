/*
 * Stacks the title above a MultiEditInputView that is created in code and fills the width. getText
 * returns what was entered, and getMinput exposes the input view for callers that need more than
 * its text.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.louisgeek.multiedittextviewlib.MultiEditInputView;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Form block like NormalFormInputView for long text: the title over a multi-line input.
 */
public class NormalFormTextAreaView extends LinearLayout {
    private MultiEditInputView mInput;

    public NormalFormTextAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same attributes as NormalFormInputView: 0 title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalFormInputView);
        String title = typedArray.getString(0);
        typedArray.recycle();
        setOrientation(VERTICAL);
        addView(PopViews.text(context, title, 15, Color.parseColor("#333333")));
        mInput = new MultiEditInputView(context);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getMinput() {
        return mInput;
    }

    public String getText() {
        return mInput.getContentText();
    }
}
