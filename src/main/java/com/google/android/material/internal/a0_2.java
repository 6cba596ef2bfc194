package com.google.android.material.internal;

import static android.graphics.PorterDuff.Mode.*;

import android.graphics.PorterDuff;

/** Tint mode attributes. */
public final class a0_2 {
    /** The tint mode attribute's value as a mode, else the default. */
    public static PorterDuff.Mode l(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return SRC_OVER;
            case 5: return SRC_IN;
            case 9: return SRC_ATOP;
            case 14: return MULTIPLY;
            case 15: return SCREEN;
            case 16: return ADD;
            default: return defaultMode;
        }
    }
}
