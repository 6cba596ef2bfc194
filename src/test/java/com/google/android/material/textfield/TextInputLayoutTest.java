package com.google.android.material.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.brateza.bin.MainActivity;
import com.brateza.bin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The text field in MainActivity's layout, and others built from attributes. */
@RunWith(RobolectricTestRunner.class)
public class TextInputLayoutTest {
    private ActivityController<MainActivity> controller;
    private TextInputLayout layout;
    private EditText edit;

    @Before
    public void start() {
        System.setProperty("content.base", "http://127.0.0.1:1/");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        layout = controller.get().findViewById(R.id.text_field);
        edit = layout.getEditText();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextInputLayout build(int attr, String value) {
        TextInputLayout built = new TextInputLayout(controller.get(),
                Robolectric.buildAttributeSet().addAttribute(attr, value).build());
        built.addView(new EditText(controller.get()));
        return built;
    }

    private AccessibilityNodeInfo node() {
        return edit.createAccessibilityNodeInfo();
    }

    @Test
    public void startStripShowsTintedIconAndPrefixAndMakesRoom() {
        View icon = layout.b.d_2;
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("Location", icon.getContentDescription());
        Object tint = layout.b.d_2.getDrawable().getConstantState();
        assertEquals(0xFF1565C0, ((ColorStateList) ReflectionHelpers.getField(tint, "mTint")).getDefaultColor());
        assertEquals(BlendMode.SRC_IN, ReflectionHelpers.getField(tint, "mBlendMode"));
        assertEquals(View.VISIBLE, layout.b.b.getVisibility());
        assertEquals("@", layout.b.b.getText().toString());
        assertEquals(layout.b.getMeasuredWidth(),
                edit.getPaddingStart() + edit.getCompoundDrawablesRelative()[0].getBounds().width());
    }

    @Test
    public void stripHidesWithNeitherIconNorNonEmptyPrefix() {
        for (TextInputLayout built : new TextInputLayout[] {build(R.attr.prefixText, ""), build(R.attr.hintEnabled, "true")}) {
            assertEquals(View.GONE, built.b.getVisibility());
            assertNull(built.e.getCompoundDrawablesRelative()[0]);
        }
        TextInputLayout iconOnly = build(R.attr.startIconDrawable, "@drawable/start_icon");
        assertEquals(View.VISIBLE, iconOnly.b.getVisibility());
        iconOnly.b.a(null);
        assertEquals(View.GONE, iconOnly.b.getVisibility());
        assertNull(iconOnly.e.getCompoundDrawablesRelative()[0]);
    }

    @Test
    public void nodeSpeaksTextHintPlaceholderAndRelations() {
        AccessibilityNodeInfo node = node();
        assertTrue(edit.hasFocus());
        assertEquals("City, Paris", node.getText().toString());
        assertEquals("City", node.getHintText().toString());
        assertTrue(node.isShowingHintText());
        assertEquals(AccessibilityNodeInfo.obtain(layout.b.b), node.getTraversalAfter());
        assertEquals(ReflectionHelpers.<Long>callInstanceMethod(AccessibilityNodeInfo.obtain(layout.k.r), "getSourceNodeId"),
                ReflectionHelpers.<Long>getField(node, "mLabelForId"));
        layout.f0_3.requestFocus();
        assertEquals("City", node().getText().toString());

        edit.setText("0123456789");
        node = node();
        assertEquals("0123456789", node.getText().toString());
        assertFalse(node.isShowingHintText());
        assertEquals(10, node.getMaxTextLength());
        assertNull(node.getError());
        edit.setText("012345678901");
        assertEquals(-1, node().getMaxTextLength());
        assertEquals("Character limit exceeded 12 of 10", node().getError().toString());
        layout.setError("Too long");
        assertEquals("Too long", node().getError().toString());

        layout.b.c = null;
        layout.b.d();
        assertEquals(AccessibilityNodeInfo.obtain(layout.b.d_2), node().getTraversalAfter());
    }

    @Test
    public void checkedEndIconIsClickedBackAfterRestore() {
        layout.f0_3.performClick();
        assertTrue(layout.f0_3.isChecked());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout restored = controller.get().findViewById(R.id.text_field);
        assertTrue(restored.f0_3.isChecked());
    }

    @Test
    public void editTextLowerThanTheIconsIsRaisedAndLaidOutAgain() {
        edit.setPadding(0, 0, 0, 0);
        edit.setTextSize(2);
        shadowOf(Looper.getMainLooper()).idle();
        int iconHeight = layout.f0_3.getHeight();
        assertEquals(iconHeight, edit.getMinimumHeight());
        assertEquals(iconHeight, edit.getHeight());
    }
}
