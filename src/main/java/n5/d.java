package n5;

import android.widget.TextView;

/** Text helpers. */
public final class d {
    /** Applies the text appearance resId, if any. */
    public static void A(TextView textView, int resId) {
        if (resId != 0) {
            textView.setTextAppearance(resId);
        }
    }
}
