/*
 * Labelled form row made of a title, a required marker and a ClearEditText. It is configured at
 * inflation from the NormalFormInputView styleable and adjusted later through setters. getText
 * returns the current input, and the marker's visibility follows isMust.
 */
package dalrenix.sinforstaff.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.ui.widget.ClearEditText;

import dalrenix.sinforstaff.R;

public class NormalFormInputView extends LinearLayout {
    private String titleStr;
    private TextView mTitleTxt;
    private ClearEditText mInputValue;
    private boolean isMust;
    private TextView mMustTxt;
    private String inputHint;

    public NormalFormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read first, because initView uses titleStr, inputHint and isMust.
        initCustomAttr(context, attrs);
        initView();

    }

    /**
     * Values are read by position: index 0 is the title, 1 the hint and 2 the required flag.
     * Missing attributes give a null title, a null hint and false.
     */
    private void initCustomAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalFormInputView);
        titleStr=typedArray.getString(0);
        isMust=typedArray.getBoolean(2,false);
        inputHint = typedArray.getString(1);
    }

    private void initView() {
        inflate(getContext(), R.layout.normal_form_input, this);
        mTitleTxt=(TextView)findViewById(R.id.title);
        mMustTxt=(TextView)findViewById(R.id.must);
        mInputValue=(ClearEditText)findViewById(R.id.input);
        if(inputHint!=null){
            mInputValue.setHint(inputHint);

        }
        mTitleTxt.setText(titleStr);
        controlMust();
    }
    public void setHint(String hintStr){
        mInputValue.setHint(hintStr);
    }

    public boolean isMust() {
        return isMust;
    }
    /**
     * Replaces the whole input type with the phone class.
     */
    public void setPhoneType(){
        mInputValue.setInputType(InputType.TYPE_CLASS_PHONE);
    }
    /**
     * Replaces any existing input filters with a single length limit; for example, 11 caps the
     * input at 11 characters.
     */
    public void setInputLenth(int leght){
        mInputValue.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(leght)});
    }
    public void setMust(boolean isMust) {
        this.isMust = isMust;
        controlMust();
    }
    /**
     * INVISIBLE keeps the marker's space in the layout, so toggling it does not shift the title.
     */
    public void controlMust(){
        if(this.isMust){
            mMustTxt.setVisibility(VISIBLE);
        }else{
            mMustTxt.setVisibility(INVISIBLE);
        }
    }
    public void setText(String inputStr){
        mInputValue.setText(inputStr);
    }
    public String getText(){
        return mInputValue.getText().toString();
    }

    public void setTitleText(SpannableString ss) {
        mTitleTxt.setText(ss);

    }
    public void setTitleText(String  title) {
        mTitleTxt.setText(title);

    }
}
