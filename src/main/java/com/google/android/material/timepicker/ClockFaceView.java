/*
 * Lays twelve hour labels on a circle around the hand view, with index 0 showing 12 at the top and
 * the rest going clockwise. Touches on the hand call s, which marks the label nearest the hand's
 * angle as selected. Every label shares one accessibility delegate and carries its index in the
 * material_value_index tag.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brateza.bin.R;

/** A clock face: the hand t fills it, and the hour labels w stand on a circle, 0 on top, clockwise. */
public class ClockFaceView extends FrameLayout {
    public final ClockHandView t = new ClockHandView(this);
    public final SparseArray<TextView> w = new SparseArray<>();

    public ClockFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(t);
        c_2 delegate = new c_2(this);
        for (int i = 0; i < 12; i++) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(i == 0 ? 12 : i));
            label.setTag(R.id.material_value_index, i);
            label.setAccessibilityDelegate(delegate);
            w.put(i, label);
            addView(label);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < 12; i++) {
            TextView label = w.get(i);
            // The radius is 0.4 of the view's size, and the label is centred on its point: index 3
            // gives sin 1 and cos 0, so the label centres at 0.9 of the width and half the height.
            int x = (int) (getWidth() * (0.5 + 0.4 * Math.sin(i * Math.PI / 6))) - label.getWidth() / 2;
            int y = (int) (getHeight() * (0.5 - 0.4 * Math.cos(i * Math.PI / 6))) - label.getHeight() / 2;
            label.layout(x, y, x + label.getWidth(), y + label.getHeight());
        }
    }

    /** Marks the label nearest the hand's angle selected and the others not. */
    void s(float degrees) {
        // Each label covers 30 degrees, and the mod folds the top back to 0: 350 degrees gives
        // round(11.67) = 12, which becomes label 0.
        int nearest = Math.round(degrees / 30) % 12;
        for (int i = 0; i < 12; i++) {
            w.get(i).setSelected(i == nearest);
        }
    }
}
