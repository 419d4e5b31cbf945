// Stand-in for the engine's HoldDetector (org.andengine.input.a.b.f): a touch held 200 ms without
// moving more than 10 px; checked on each update.
package org.andengine.input.a.b;

import android.os.SystemClock;

import org.andengine.input.a.a_2;

public class f extends BaseDetector {
    /**
     * Both limits are fixed in this stub, while the engine's hold detector lets them be set.
     */
    private static final long MIN_MS = 200;
    private static final float MAX_DISTANCE = 10;
    private final g listener;
    private int pointer = -1;
    private long downTime;
    private float downX, downY, holdX, holdY;
    private boolean tooFar, holding;

    public f(g listener) { this.listener = listener; }

    protected boolean onManagedTouchEvent(a_2 ev) {
        if (ev.f()) {
            if (pointer == -1) {
                pointer = ev.getPointerId();
                downTime = SystemClock.uptimeMillis();
                downX = rawX(ev); downY = rawY(ev);
                holdX = ev.b(); holdY = ev.c();
                tooFar = holding = false;
            }
            return true;
        }
        if (pointer != ev.getPointerId()) return false;
        holdX = ev.b(); holdY = ev.c();
        if (ev.h()) {
            tooFar |= Math.abs(rawX(ev) - downX) > MAX_DISTANCE || Math.abs(rawY(ev) - downY) > MAX_DISTANCE;
        } else if (ev.g() || ev.e() == a_2.ACTION_CANCEL) {
            if (holding) listener.b(this, SystemClock.uptimeMillis() - downTime, pointer, holdX, holdY);
            holding = false;
            pointer = -1;
        }
        return true;
    }

    /** onUpdate */
    public void a_(float s) {
        if (pointer == -1) return;
        long held = SystemClock.uptimeMillis() - downTime;
        if (held < MIN_MS) return;
        if (holding) {
            listener.a(this, held, pointer, holdX, holdY);
        } else if (!tooFar) {
            holding = true;
            listener.a(this, pointer, holdX, holdY);
        }
    }

    /** reset */
    public void e_() {
        pointer = -1;
        holding = false;
    }
}
