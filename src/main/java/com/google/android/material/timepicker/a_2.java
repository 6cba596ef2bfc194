/*
 * Copies an edited value into the chip view's a as a number of at least two digits, formatted in
 * the view's locale. Empty text shows "00", and "7" shows "07".
 */
package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.internal.z_2;

public final class a_2 extends z_2 {
    public final ChipTextInputComboView a;

    public a_2(ChipTextInputComboView chipView) {
        this.a = chipView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty = TextUtils.isEmpty(editable);
        ChipTextInputComboView chipView = this.a;
        if (isEmpty) {
            chipView.a.setText(String.format(chipView.getResources().getConfiguration().locale,
                    "%02d", Integer.parseInt("00")));
            return;
        }
        // Non-digit text makes parseInt throw NumberFormatException, which is not caught here.
        // Values above 99 keep all their digits, so "123" stays "123".
        chipView.a.setText(String.format(chipView.getResources().getConfiguration().locale,
                "%02d", Integer.parseInt(String.valueOf(editable))));
    }
}
