/*
 * Builds the row in code: the title TextView, then the content TextView, which takes the remaining
 * width, aligns its text to the end and shows the arrow on its end side. Callers set the shown
 * value with setContentText, and the hint appears while that text is empty.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.ui.popupWindow.PopViews;

/**
 * Form row like NormalFormInputView whose value is picked rather than typed: the title, the chosen
 * text (or the hint) and an arrow; a tap runs the click listener.
 */
public class NormalFormSelectView extends LinearLayout {
    private TextView mContentTxt;

    public NormalFormSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same attributes as NormalFormInputView: 0 title, 1 hint.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalFormInputView);
        String title = typedArray.getString(0);
        String hint = typedArray.getString(1);
        typedArray.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(PopViews.text(context, title, 15, Color.parseColor("#333333")));
        mContentTxt = PopViews.text(context, "", 15, Color.parseColor("#333333"));
        mContentTxt.setHint(hint);
        mContentTxt.setGravity(Gravity.END);
        mContentTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_common_arrow1, 0);
        // A width of 0 with weight 1 gives this text all the space left after the title.
        addView(mContentTxt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The listener goes on the whole row, so a tap anywhere in it fires the listener, not only a
     * tap on the value.
     */
    public void setmClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setContentText(String text) {
        mContentTxt.setText(text);
    }
}
