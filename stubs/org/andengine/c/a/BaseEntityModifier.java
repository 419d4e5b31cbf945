// Stand-in for the engine's BaseDurationModifier / EntityModifier base (never named by the game).
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class BaseEntityModifier implements IEntityModifier {
    float duration, elapsed;
    private boolean started, finished;

    protected BaseEntityModifier(float duration) {
        this.duration = duration;
    }

    /**
     * Only the a and b hooks hear of start and finish; AndEngine's BaseModifier also notifies its
     * registered modifier listeners.
     */
    public float onUpdate(float s, c_2 entity) {
        if (finished) return 0;
        if (!started) {
            started = true;
            onInitialize((org.andengine.c.a_2) entity);
            b((Object) entity);
        }
        float used = Math.min(s, duration - elapsed);
        elapsed += used;
        onApply((org.andengine.c.a_2) entity);
        if (elapsed >= duration) {
            elapsed = duration;
            finished = true;
            a((Object) entity);
        }
        return used;
    }

    public boolean isFinished() { return finished; }

    /** reset */
    public void c() {
        elapsed = 0;
        started = finished = false;
    }

    protected abstract void onInitialize(org.andengine.c.a_2 entity);

    protected abstract void onApply(org.andengine.c.a_2 entity);

    /** onModifierFinished */
    protected void a(Object item) { a((c_2) item); }

    /** onModifierStarted */
    protected void b(Object item) { b((c_2) item); }

    protected void a(c_2 item) { }

    protected void b(c_2 item) { }
}
