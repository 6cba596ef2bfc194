/*
 * Wraps a TypedArray so callers read colour state lists and drawables by styleable index; it never
 * recycles the array, so every read must come before recycle().
 */
package a1;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Styled attributes c, read by index. */
public final class b_2 {
    public final TypedArray c;

    public b_2(TypedArray typedArray) {
        this.c = typedArray;
    }

    public ColorStateList s(int index) {
        return c.getColorStateList(index);
    }

    public Drawable t(int index) {
        return c.getDrawable(index);
    }
}
