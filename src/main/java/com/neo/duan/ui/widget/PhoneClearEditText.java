/*
 * Phone-number field that keeps ClearEditText's clear icon and sets phone input in code, which
 * overrides any inputType given in XML.
 */
package com.neo.duan.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * ClearEditText for a phone number: opens the phone keypad.
 */
public class PhoneClearEditText extends ClearEditText {

    public PhoneClearEditText(Context context) {
        this(context, null);
    }

    public PhoneClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
