/*
 * A Runnable that runs one of two actions on a TextInputLayout, chosen by the int given at
 * construction. 0 clicks f0_3 and jumps its drawables to their current state; any other value asks
 * the layout's EditText e to lay out again.
 */
package com.google.android.material.textfield;

public final class s_2 implements Runnable {
    public final int a;
    public final TextInputLayout b;

    public s_2(TextInputLayout textInputLayout, int action) {
        this.a = action;
        this.b = textInputLayout;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                TextInputLayout textInputLayout = this.b;
                textInputLayout.f0_3.performClick();
                textInputLayout.f0_3.jumpDrawablesToCurrentState();
                break;
            }
            // Every non-zero code, not only 1, ends up here.
            default: {
                this.b.e.requestLayout();
                break;
            }
        }
    }
}
