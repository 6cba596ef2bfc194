/*
 * A horizontal strip at the start of a TextInputLayout that holds a checkable icon button (d_2)
 * and a prefix text view (b). The constructor reads styled attributes by index from the wrapper it
 * is given and sets up both children. a swaps the icon drawable, and b changes the icon's
 * visibility and then calls c and d. c pads the prefix to match the layout's EditText, and d shows
 * the strip when either child is visible and then calls the layout's o. onMeasure reruns c, so the
 * padding follows the EditText after construction.
 */
package com.google.android.material.textfield;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.a0_2;
import com.brateza.bin.R;

public final class r_2 extends LinearLayout {
    public final CheckableImageButton d_2;
    public final AppCompatTextView b;
    /**
     * Prefix text; empty text is stored as null so that d treats it as absent.
     */
    public CharSequence c;
    public ColorStateList e;
    public final TextInputLayout a;
    public PorterDuff.Mode f;
    public View.OnLongClickListener g;
    /**
     * When true, d hides the prefix even if c is set.
     */
    public boolean h;

    public r_2(TextInputLayout textInputLayout, a1.b_2 attributes) {
        super(textInputLayout.getContext());
        this.a = textInputLayout;
        // The strip starts hidden; the call to d at the end of the constructor decides its real
        // visibility.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        this.d_2 = checkableImageButton;
        this.b = new AppCompatTextView(getContext(), null);
        if (com.bumptech.glide.c_2.t(getContext())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams();
            layoutParams.setMarginEnd(0);
        }
        // The icon starts with no click or long-click listener and g is reset; a repeats the same
        // sequence when the drawable is removed.
        View.OnLongClickListener onLongClickListener = this.g;
        checkableImageButton.setOnClickListener(null);
        r4.b_2.r(checkableImageButton, onLongClickListener);
        this.g = null;
        checkableImageButton.setOnLongClickListener(null);
        r4.b_2.r(checkableImageButton, null);
        // Styled attributes are read by index
        TypedArray typedArray = attributes.c;
        // If an attribute is missing, e or f stays null, and a still passes that null along with
        // the icon.
        if (typedArray.hasValue(62)) {
            this.e = com.bumptech.glide.c_2.k(getContext(), attributes, 62);
        }
        if (typedArray.hasValue(63)) {
            this.f = a0_2.l(typedArray.getInt(63, -1), null);
        }
        // The description and checkability are read only when an icon drawable is present;
        // checkability defaults to true.
        if (typedArray.hasValue(61)) {
            Drawable drawable = attributes.t(61);
            a(drawable);
            if (typedArray.hasValue(60)) {
                CharSequence charSequence = typedArray.getText(60);
                // This is a reference comparison, so the description is set again only when a
                // different object is supplied.
                if (checkableImageButton.getContentDescription() != charSequence) {
                    checkableImageButton.setContentDescription(charSequence);
                }
            }
            checkableImageButton.setCheckable(typedArray.getBoolean(59, true));
        }
        b.setVisibility(GONE);
        b.setId(R.id.textinput_prefix_text);
        b.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Changes to the prefix are announced without interrupting.
        b.setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        n5.d.A(b, typedArray.getResourceId(55, 0));
        if (typedArray.hasValue(56)) {
            b.setTextColor(attributes.s(56));
        }
        // The text view gets the raw text, but c keeps null for empty text, so an empty prefix
        // stays hidden.
        CharSequence charSequence = typedArray.getText(54);
        if (!TextUtils.isEmpty(charSequence)) {
            this.c = charSequence;
        } else {
            this.c = null;
        }
        b.setText(charSequence);
        // Runs before the children are added, so the strip's starting visibility already reflects
        // the icon and the prefix.
        d();
        addView(checkableImageButton);
        addView(b);
    }

    /**
     * A non-null drawable shows the icon through b(true); null hides it and clears its listeners
     * and description.
     */
    public final void a(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.d_2;
        checkableImageButton.setImageDrawable(drawable);
        if (drawable != null) {
            ColorStateList colorStateList = this.e;
            PorterDuff.Mode mode = this.f;
            TextInputLayout textInputLayout = this.a;
            r4.b_2.a(textInputLayout, checkableImageButton, colorStateList, mode);
            b(true);
            r4.b_2.q(textInputLayout, checkableImageButton, this.e);
        } else {
            b(false);
            View.OnLongClickListener onLongClickListener = this.g;
            checkableImageButton.setOnClickListener(null);
            r4.b_2.r(checkableImageButton, onLongClickListener);
            this.g = null;
            checkableImageButton.setOnLongClickListener(null);
            r4.b_2.r(checkableImageButton, null);
            if (checkableImageButton.getContentDescription() != null) {
                checkableImageButton.setContentDescription(null);
            }
        }
    }

    public final void b(boolean visible) {
        CheckableImageButton imageButton = this.d_2;
        // When the icon's visibility already matches, nothing is redone; for example, b(true) on a
        // visible icon returns at once.
        if ((imageButton.getVisibility() == VISIBLE) != visible) {
            imageButton.setVisibility(visible ? VISIBLE : GONE);
            c();
            d();
        }
    }

    public final void c() {
        EditText editText = this.a.e;
        // There is no EditText yet, so there is no padding to copy.
        if (editText == null) {
            return;
        }
        int startPadding;
        // A visible icon sits before the prefix, so the prefix takes no start padding; otherwise
        // it copies the EditText's start padding.
        if (d_2.getVisibility() == VISIBLE) {
            startPadding = 0;
        } else {
            startPadding = editText.getPaddingStart();
        }
        // Top and bottom copy the EditText's compound padding, so the prefix lines up vertically
        // with the typed text.
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        b.setPaddingRelative(startPadding, compoundPaddingTop,
                dimensionPixelSize, compoundPaddingBottom);
    }

    public final void d() {
        CharSequence charSequence = this.c;
        int visibility;
        // Example: c = "$" with h false shows the prefix and the strip; c null with a hidden icon
        // hides the whole strip.
        if (charSequence != null && !this.h) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }
        setVisibility(d_2.getVisibility() == VISIBLE || visibility == VISIBLE ? VISIBLE : GONE);
        b.setVisibility(visibility);
        // Runs after every visibility change, so the layout can react to the strip appearing or
        // disappearing.
        this.a.o();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is recomputed on each measure, so later changes to the EditText's padding are
        // picked up.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        c();
    }
}
