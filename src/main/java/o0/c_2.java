package o0;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility actions; g is the click. */
public final class c_2 {
    public static final AccessibilityNodeInfo.AccessibilityAction g = AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK;
}
