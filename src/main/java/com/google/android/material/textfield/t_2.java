/*
 * Builds the accessibility node for a TextInputLayout from its state: the typed text, hint,
 * placeholder, error, counter limit and the start strip r_2. The node's text and hint are arranged
 * differently before and from API 26, since older nodes have no separate hint field.
 */
package com.google.android.material.textfield;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

public class t_2 extends n0.b_2 {
    public final TextInputLayout d;

    public t_2(TextInputLayout textInputLayout) {
        this.d = textInputLayout;
    }

    @Override
    public void d(View host, o0.h_2 info) {
        // The default info is filled in first, and the steps below then overwrite parts of it.
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);
        TextInputLayout textInputLayout = this.d;
        EditText editText = textInputLayout.getEditText();
        CharSequence text2;
        if (editText != null) {
            text2 = editText.getText();
        } else {
            text2 = null;
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean empty = TextUtils.isEmpty(text2);
        boolean empty2 = TextUtils.isEmpty(hint);
        // When C0 is true, the placeholder is kept out of the node text.
        boolean suppressPlaceholder = textInputLayout.C0;
        boolean hasError = !TextUtils.isEmpty(error);
        // The error text wins over the counter overflow description when both are set.
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String charSequence = !empty2 ? hint.toString() : "";
        r_2 startLayout = textInputLayout.b;
        View view = startLayout.b;
        // A visible prefix is labelled by this node; otherwise the start icon d_2 is passed to
        // a_2.g.
        if (view.getVisibility() == View.VISIBLE) {
            info.a.setLabelFor(view);
            if (Build.VERSION.SDK_INT >= 22) {
                android.support.v4.media.session.a_2.g(view, info.a);
            }
        } else if (Build.VERSION.SDK_INT >= 22) {
            android.support.v4.media.session.a_2.g(startLayout.d_2, info.a);
        }
        // The node text prefers typed text, then the hint, then the placeholder; for example,
        // empty text with hint "Age" and placeholder "18" gives "Age, 18".
        if (!empty) {
            info.o(text2);
        } else if (!TextUtils.isEmpty(charSequence)) {
            info.o(charSequence);
            if (!suppressPlaceholder && placeholderText != null) {
                info.o(charSequence + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.o(placeholderText);
        }
        // From API 26 the hint goes in its own field; older APIs fold it into the text, so text
        // "5" with hint "Age" becomes "5, Age".
        if (!TextUtils.isEmpty(charSequence)) {
            if (Build.VERSION.SDK_INT >= 26) {
                info.m(charSequence);
            } else {
                if (!empty) {
                    charSequence = text2 + ", " + charSequence;
                }
                info.o(charSequence);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                info.a.setShowingHintText(empty);
            } else {
                info.h(4, empty);
            }
        }
        // A max length is reported only when the text is exactly at the counter limit; with a
        // limit of 10, 10 characters report 10 and 9 characters report -1.
        if (text2 == null || text2.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        info.a.setMaxTextLength(counterMaxLength);
        if (showError) {
            if (hasError) {
                counterOverflowDescription = error;
            }
            info.a.setError(counterOverflowDescription);
        }
        // The field k.r, when present, is also marked as labelled by this node.
        AppCompatTextView appCompatTextView = textInputLayout.k.r;
        if (appCompatTextView != null) {
            info.a.setLabelFor(appCompatTextView);
        }
    }
}
