/*
 * Inflates title_text_view into itself and keeps the title TextView so setTitleText can change its
 * text.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalrenix.sinforstaff.R;

/**
 * Section title row (layout title_text_view: the title text over a bar).
 */
public class TitleTextView extends LinearLayout {
    private TextView mTitleTxt;

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so the following findViewById searches its inflated
        // children.
        inflate(context, R.layout.title_text_view, this);
        mTitleTxt = (TextView) findViewById(R.id.title);
    }

    public void setTitleText(CharSequence title) {
        mTitleTxt.setText(title);
    }
}
