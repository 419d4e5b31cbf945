// Stand-in for the engine's PinchZoomDetector (org.andengine.input.a.b.h): zoom factor = current
// over initial distance between the first two pointers of the MotionEvent.
package org.andengine.input.a.b;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

public class h extends BaseDetector {
    private static final float MIN_DISTANCE = 10;
    private final i listener;
    private float initial, current;
    private boolean zooming;

    public h(i listener) { this.listener = listener; }

    /** isZooming */
    public boolean a() { return zooming; }

    protected boolean onManagedTouchEvent(a_2 ev) {
        MotionEvent me = ev.i();
        if (me == null) return true;
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!zooming && me.getPointerCount() >= 2) {
                    initial = current = distance(me);
                    if (initial > MIN_DISTANCE) {
                        zooming = true;
                        listener.a(this, ev);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) break;
                if (me.getPointerCount() >= 2) {
                    current = distance(me);
                    if (current > MIN_DISTANCE) listener.a(this, ev, current / initial);
                } else {
                    zooming = false;
                    listener.b(this, ev, current / initial);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    listener.b(this, ev, current / initial);
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent me) {
        return (float) Math.hypot(me.getX(0) - me.getX(1), me.getY(0) - me.getY(1));
    }
}
