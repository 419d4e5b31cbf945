// Stand-in for the engine's ScrollDetector (org.andengine.input.a.b.j): reports per-event deltas
// once a pointer has moved more than 10 units.
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public class j extends BaseDetector {
    /**
     * Fixed in this stub, while the engine's scroll detector lets this trigger distance be set.
     */
    private static final float MIN_DISTANCE = 10;
    private final k listener;
    private int pointer = -1;
    private float lastX, lastY;
    private boolean triggering;

    public j(k listener) { this.listener = listener; }

    protected float x(a_2 ev) { return ev.b(); }

    protected float y(a_2 ev) { return ev.c(); }

    protected boolean onManagedTouchEvent(a_2 ev) {
        float tx = x(ev), ty = y(ev);
        int id = ev.getPointerId();
        if (ev.f() || (ev.h() && pointer == -1)) {
            pointer = id; lastX = tx; lastY = ty; triggering = false;
            return true;
        }
        if (pointer != id) return ev.g() || ev.e() == a_2.ACTION_CANCEL;
        float dx = tx - lastX, dy = ty - lastY;
        if (ev.h()) {
            if (triggering || Math.abs(dx) > MIN_DISTANCE || Math.abs(dy) > MIN_DISTANCE) {
                if (triggering) listener.b(this, id, dx, dy);
                else listener.a(this, id, dx, dy);
                lastX = tx; lastY = ty;
                triggering = true;
            }
            return true;
        }
        if (ev.g() || ev.e() == a_2.ACTION_CANCEL) {
            if (triggering) listener.c(this, id, dx, dy);
            pointer = -1;
            return true;
        }
        return false;
    }
}
