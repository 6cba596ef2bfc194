package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brateza.bin.R;
import com.google.android.material.internal.CheckableImageButton;

/**
 * A text field: an input frame holding the start strip b, the EditText e and the end icon f0_3,
 * over the indicator area k. C0 is false while the placeholder stands in for the hint.
 */
public class TextInputLayout extends LinearLayout {
    public final r_2 b;
    public EditText e;
    public final CheckableImageButton f0_3;
    public final Indicators k;
    public boolean C0 = true;
    private final CharSequence hint;
    private final CharSequence placeholder;
    private final int counterMaxLength;
    private CharSequence error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        hint = a.getText(R.styleable.TextInputLayout_android_hint);
        placeholder = a.getText(R.styleable.TextInputLayout_placeholderText);
        counterMaxLength = a.getInt(R.styleable.TextInputLayout_counterMaxLength, -1);
        b = new r_2(this, new a1.b_2(a));
        f0_3 = (CheckableImageButton) LayoutInflater.from(context).inflate(R.layout.design_text_input_start_icon, frame, false);
        ((FrameLayout.LayoutParams) f0_3.getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        f0_3.setImageDrawable(a.getDrawable(R.styleable.TextInputLayout_endIconDrawable));
        f0_3.setVisibility(f0_3.getDrawable() != null ? VISIBLE : GONE);
        f0_3.setCheckable(a.getBoolean(R.styleable.TextInputLayout_endIconCheckable, true));
        k = new Indicators(context, a.getText(R.styleable.TextInputLayout_helperText));
        a.recycle();
        frame.addView(b);
        frame.addView(f0_3);
        addView(frame);
        addView(k);
    }

    /** An EditText child goes into the input frame, with t_2 as its accessibility delegate. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof EditText)) {
            super.addView(child, index, params);
            return;
        }
        e = (EditText) child;
        ((FrameLayout) b.getParent()).addView(e, 1, new FrameLayout.LayoutParams(params.width, params.height));
        e.setAccessibilityDelegate(new t_2(this));
        e.setOnFocusChangeListener((view, hasFocus) -> p());
        p();
        o();
    }

    /** While e is focused, the placeholder is its hint, shown while e is empty. */
    private void p() {
        C0 = placeholder == null || !e.hasFocus();
        e.setHint(C0 ? hint : placeholder);
    }

    /** Gives e a blank start drawable as wide as the visible start strip; says whether that changed. */
    public boolean o() {
        if (e == null) {
            return false;
        }
        Drawable[] drawables = e.getCompoundDrawablesRelative();
        Drawable room = null;
        int width = Math.max(0, b.getMeasuredWidth() - e.getPaddingStart());
        if (b.getVisibility() == VISIBLE) {
            room = drawables[0] != null && drawables[0].getBounds().width() == width ? drawables[0] : new ColorDrawable(0);
            room.setBounds(0, 0, width, 1);
        }
        if (room == drawables[0]) {
            return false;
        }
        e.setCompoundDrawablesRelative(room, drawables[1], drawables[2], drawables[3]);
        return true;
    }

    /** e is raised to the start strip's or the end icon's height, and laid out again after a change. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (e != null) {
            int height = Math.max(b.getMeasuredHeight(), f0_3.getMeasuredHeight());
            boolean lower = e.getMeasuredHeight() < height;
            if (lower) {
                e.setMinimumHeight(height);
            }
            if (o() | lower) {
                e.post(new s_2(this, 1));
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putBoolean("checked", f0_3.isChecked());
        return state;
    }

    /** Clicks a checked end icon back after the restore. */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("super"));
        if (((Bundle) state).getBoolean("checked")) {
            post(new s_2(this, 0));
        }
    }

    public EditText getEditText() {
        return e;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getPlaceholderText() {
        return placeholder;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }

    /** While e's text is longer than the max, says so; else null. */
    public CharSequence getCounterOverflowDescription() {
        return counterMaxLength != -1 && e.length() > counterMaxLength ? getContext().getString(
                R.string.character_counter_overflowed_content_description, e.length(), counterMaxLength) : null;
    }

    public CharSequence getError() {
        return error;
    }

    /** Shows the error under the field; null clears it. */
    public void setError(CharSequence error) {
        this.error = error;
        k.q.setText(error);
        k.q.setVisibility(error != null ? VISIBLE : GONE);
    }

    /** The indicator area under the field: the error text q, then the helper text view r, if any. */
    public static final class Indicators extends LinearLayout {
        public final TextView q;
        public AppCompatTextView r;

        Indicators(Context context, CharSequence helperText) {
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
}
