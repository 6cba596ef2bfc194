package n0;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility delegate that a View takes as its own: it fills nodes through d and performs
 * actions through g, both handled by a, the default platform delegate, unless overridden.
 */
public class b_2 extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    public void d(View host, o0.h_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }

    public boolean g(View host, int action, Bundle arguments) {
        return a.performAccessibilityAction(host, action, arguments);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        d(host, new o0.h_2(info));
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        return g(host, action, arguments);
    }
}
