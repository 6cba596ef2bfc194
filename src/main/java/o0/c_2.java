package o0;

import android.view.accessibility.AccessibilityNodeInfo;

/** g is the click action. */
public final class c_2 {
    public static final AccessibilityNodeInfo.AccessibilityAction g = AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK;
}
