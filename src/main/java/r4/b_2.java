package r4;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Helpers for a text field's icons. */
public final class b_2 {
    /** Tints a mutated copy of the icon's drawable. */
    public static void a(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null) {
            drawable.mutate().setTintList(tint);
            drawable.setTintMode(mode);
        }
    }

    /** Gives the icon the tint's colour for the layout's current drawable state. */
    public static void q(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        if (icon.getDrawable() != null && tint != null) {
            icon.getDrawable().setTint(tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor()));
        }
    }

    /** The icon is focusable, clickable and long-clickable only as far as it has listeners. */
    public static void r(CheckableImageButton icon, View.OnLongClickListener onLongClickListener) {
        icon.setFocusable(icon.hasOnClickListeners() || onLongClickListener != null);
        icon.setClickable(icon.hasOnClickListeners());
        icon.setLongClickable(onLongClickListener != null);
    }
}
