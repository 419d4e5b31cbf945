// Stand-in for the engine's BaseDetector (never named by the game).
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public abstract class BaseDetector {
    private boolean enabled = true;

    /** setEnabled */
    public void a(boolean on) { enabled = on; }

    public boolean isEnabled() { return enabled; }

    /** onTouchEvent */
    public boolean b(a_2 ev) { return enabled && onManagedTouchEvent(ev); }

    protected abstract boolean onManagedTouchEvent(a_2 ev);

    static float rawX(a_2 ev) { return ev.i() != null ? ev.i().getX() : ev.b(); }

    static float rawY(a_2 ev) { return ev.i() != null ? ev.i().getY() : -ev.c(); }
}
