package com.google.android.material.timepicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The chip a shows, as two digits, the value typed into the numeric EditText b. */
public class ChipTextInputComboView extends LinearLayout {
    public final TextView a;
    public final EditText b;

    public ChipTextInputComboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new TextView(context);
        b = new EditText(context);
        b.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.addTextChangedListener(new a_2(this));
        addView(a);
        addView(b);
    }
}
