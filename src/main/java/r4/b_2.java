package r4;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Icon helpers for a text field's icons. */
public final class b_2 {
    /** Tints a mutated copy of the icon's drawable with tint and mode, where given. */
    public static void a(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint,
            PorterDuff.Mode mode) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (tint != null) {
                drawable.setTintList(tint);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
            icon.setImageDrawable(drawable);
        }
    }

    /** Gives the icon the tint's colour for the layout's current drawable state. */
    public static void q(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null && tint != null) {
            drawable.mutate().setTint(tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor()));
        }
    }

    /** The icon is focusable, clickable and long-clickable only as far as it has listeners. */
    public static void r(CheckableImageButton icon, View.OnLongClickListener onLongClickListener) {
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        icon.setFocusable(clickable || longClickable);
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
    }
}
