package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** The indicator area under a text field: the error text q, then the helper text view r, if any. */
public final class IndicatorLayout extends LinearLayout {
    public final TextView q;
    public AppCompatTextView r;

    IndicatorLayout(Context context, CharSequence helperText) {
        super(context);
        setOrientation(VERTICAL);
        q = new TextView(context);
        q.setTextColor(Color.RED);
        q.setVisibility(GONE);
        addView(q);
        if (helperText != null) {
            r = new AppCompatTextView(context);
            r.setText(helperText);
            addView(r);
        }
    }
}
