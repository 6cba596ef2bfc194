package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;

/** Resource helpers. */
public final class c_2 {
    /** Whether the font scale is at least 1.3. */
    public static boolean t(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static ColorStateList k(Context context, a1.b_2 attributes, int index) {
        return attributes.s(index);
    }
}
