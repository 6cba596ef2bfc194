/*
 * Routes the platform's node-filling and action calls through d and g, which by default forward to
 * the plain delegate a. The platform overrides are final, so subclasses change behaviour only by
 * overriding d and g.
 */
package n0;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** A View's accessibility delegate: d fills nodes and g performs actions, through a by default. */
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
        // The node is wrapped in o0.h_2 so that d can set it through that class's helpers.
        d(host, new o0.h_2(info));
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        return g(host, action, arguments);
    }
}
