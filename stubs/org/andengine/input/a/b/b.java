// Stand-in for the engine's ClickDetector (org.andengine.input.a.b.b): a down then up within 200 ms.
package org.andengine.input.a.b;

import android.os.SystemClock;

import org.andengine.input.a.a_2;

public class b extends BaseDetector {
    /**
     * Fixed in this stub, while the engine's click detector lets this limit be set.
     */
    private static final long MAX_MS = 200;
    private final c listener;
    private int pointer = -1;
    private long downTime;

    public b(c listener) { this.listener = listener; }

    protected boolean onManagedTouchEvent(a_2 ev) {
        if (ev.f()) {
            pointer = ev.getPointerId();
            downTime = SystemClock.uptimeMillis();
            return true;
        }
        if (!ev.g() && ev.e() != a_2.ACTION_CANCEL) return false;
        if (pointer != ev.getPointerId()) return false;
        pointer = -1;
        if (SystemClock.uptimeMillis() - downTime > MAX_MS) return false;
        listener.a(this, ev.getPointerId(), ev.b(), ev.c());
        return true;
    }
}
