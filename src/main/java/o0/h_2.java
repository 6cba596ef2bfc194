/*
 * Thin setters over an AccessibilityNodeInfo; h keeps boolean properties as bits of one int stored
 * under the extras key o0.h_2.properties.
 */
package o0;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the accessibility node a. */
public final class h_2 {
    public final AccessibilityNodeInfo a;

    public h_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void o(CharSequence text) {
        a.setText(text);
    }

    public void m(CharSequence hintText) {
        a.setHintText(hintText);
    }

    /** A boolean property, such as 4 (showing hint text), kept in the extras. */
    public void h(int property, boolean value) {
        Bundle extras = a.getExtras();
        // The bit is cleared first and set again only when value is true: stored properties 6 with
        // property 4 and value false leave 2.
        int properties = extras.getInt("o0.h_2.properties") & ~property;
        extras.putInt("o0.h_2.properties", value ? properties | property : properties);
    }

    public void k(AccessibilityNodeInfo.CollectionItemInfo itemInfo) {
        a.setCollectionItemInfo(itemInfo);
    }

    public void b(AccessibilityNodeInfo.AccessibilityAction action) {
        a.addAction(action);
    }
}
