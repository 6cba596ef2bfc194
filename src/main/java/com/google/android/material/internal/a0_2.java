package com.google.android.material.internal;

import android.graphics.PorterDuff;

/** Tint mode attributes. */
public final class a0_2 {
    /** The tint mode attribute's value as a mode, else the default. */
    public static PorterDuff.Mode l(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
