package com.google.android.material.timepicker;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.brateza.bin.R;

/**
 * Accessibility for a clock face label, with its position read from the material_value_index tag.
 */
public final class c_2 extends n0.b_2 {
    public final ClockFaceView d;

    public c_2(ClockFaceView clockFaceView) {
        this.d = clockFaceView;
    }

    @Override
    public final void d(View host, o0.h_2 info) {
        this.a.onInitializeAccessibilityNodeInfo(host, info.a);
        int intValue = (Integer) host.getTag(R.id.material_value_index);
        // Index 0 has no predecessor; any higher index is linked to the entry at index - 1 in w.
        if (intValue > 0) {
            ClockFaceView clockFaceView = this.d;
            View view = clockFaceView.w.get(intValue - 1);
            if (Build.VERSION.SDK_INT >= 22) {
                android.support.v4.media.session.a_2.g(view, info.a);
            }
        }
        info.k(o0.g_2.a(0, 1, intValue, 1, host.isSelected()));
        info.a.setClickable(true);
        info.b(o0.c_2.g);
    }

    @Override
    public final boolean g(View host, int action, Bundle arguments) {
        // Every other action goes to the default handling.
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.g(host, action, arguments);
        }
        // Simulates a tap at the center of the label
        long uptimeMillis = SystemClock.uptimeMillis();
        float centerX = host.getX() + host.getWidth() / 2.0F;
        float centerY = host.getY() + host.getHeight() / 2.0F;
        ClockFaceView clockFaceView = this.d;
        // A down and an up at the same time and point make t see a tap at the label's
        // centre, in parent coordinates.
        clockFaceView.t.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, centerX, centerY, 0));
        clockFaceView.t.onTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, centerX, centerY, 0));
        return true;
    }
}
