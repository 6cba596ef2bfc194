/*
 * An image button whose checked flag feeds its drawable state, so state-list drawables can switch
 * on state_checked. A click toggles the flag before the normal click handling, and while checkable
 * is off every set leaves the flag false.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/** Its checked state shows in its drawable state; a click toggles it while checkable. */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {
    private boolean checked;
    private boolean checkable = true;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void setChecked(boolean checked) {
        // While not checkable, setChecked(true) still stores false.
        this.checked = checkable && checked;
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which is merged in only while checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, new int[] {android.R.attr.state_checked}) : state;
    }
}
