package com.google.android.material.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.brateza.bin.MainActivity;
import com.brateza.bin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The time picker views in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {
    private MainActivity activity;

    @Before
    public void start() {
        System.setProperty("content.base", "http://127.0.0.1:1/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void chipShowsTheTypedValueAsTwoDigits() {
        ChipTextInputComboView combo = activity.findViewById(R.id.hour_input);
        combo.b.setText("7");
        assertEquals("07", combo.a.getText().toString());
        combo.b.setText("");
        assertEquals("00", combo.a.getText().toString());
    }

    @Test
    public void labelNodesAndClicksTurnTheHand() {
        ClockFaceView face = activity.findViewById(R.id.clock_face);
        View label = face.w.get(3);
        assertTrue(label.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        assertEquals(90, face.t.a, 1);
        for (int i = 0; i < 12; i++) {
            AccessibilityNodeInfo node = face.w.get(i).createAccessibilityNodeInfo();
            assertEquals(i, node.getCollectionItemInfo().getColumnIndex());
            assertEquals(i == 3, node.getCollectionItemInfo().isSelected());
            assertEquals(i == 0 ? null : AccessibilityNodeInfo.obtain(face.w.get(i - 1)), node.getTraversalAfter());
            assertTrue(node.isClickable() && node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        }
        face.w.get(5).performAccessibilityAction(AccessibilityNodeInfo.ACTION_SELECT, null);
        assertTrue(face.w.get(5).isSelected());
        assertEquals(90, face.t.a, 1);
    }
}
