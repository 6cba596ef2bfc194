package android.support.v4.media.session;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Node helpers. */
public final class a_2 {
    /** The node is traversed after view. */
    public static void g(View view, AccessibilityNodeInfo node) {
        node.setTraversalAfter(view);
    }
}
