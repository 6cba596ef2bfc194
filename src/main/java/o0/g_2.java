/*
 * Builds collection item info for an accessibility node, with the heading flag always false.
 */
package o0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class g_2 {
    public static AccessibilityNodeInfo.CollectionItemInfo a(int row, int rowSpan, int column, int columnSpan,
            boolean selected) {
        return new AccessibilityNodeInfo.CollectionItemInfo(row, rowSpan, column, columnSpan, false, selected);
    }
}
