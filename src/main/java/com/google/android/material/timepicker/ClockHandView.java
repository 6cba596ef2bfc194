/*
 * Draws a line from the view's centre at angle a, half the width long. Each touch sets a to the
 * touch's direction and passes it to the face, which selects the nearest label.
 */
package com.google.android.material.timepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** The clock hand: a touch turns it to the touch's angle a around its centre, 0 on top, clockwise. */
public class ClockHandView extends View {
    private static final Paint PAINT = new Paint();
    private final ClockFaceView face;
    public float a;

    ClockHandView(ClockFaceView face) {
        super(face.getContext());
        this.face = face;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing the x offset first and the upward y offset second measures clockwise from the
        // top: a touch right of centre gives 90, and one left of centre gives -90, which the next
        // line turns into 270.
        double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2F, getHeight() / 2F - event.getY()));
        a = (float) (degrees + 360) % 360;
        face.s(a);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2F, y = getHeight() / 2F;
        canvas.drawLine(x, y, x + x * (float) Math.sin(Math.toRadians(a)), y - x * (float) Math.cos(Math.toRadians(a)), PAINT);
    }
}
