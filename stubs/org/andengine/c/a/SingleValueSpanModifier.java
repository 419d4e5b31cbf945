// Stand-in for the engine's SingleValueSpanEntityModifier (never named by the game).
package org.andengine.c.a;

import org.andengine.e.g.a.IEaseFunction;

public abstract class SingleValueSpanModifier extends BaseEntityModifier {
    private float from, to;
    private final IEaseFunction ease;

    protected SingleValueSpanModifier(float d, float from, float to, IEaseFunction ease) {
        super(d);
        this.from = from; this.to = to;
        this.ease = ease;
    }

    /** reset(duration, from, to) */
    public void a(float d, float from, float to) {
        duration = d; this.from = from; this.to = to;
        c();
    }

    protected void onInitialize(org.andengine.c.a_2 e) { set(e, from); }

    protected void onApply(org.andengine.c.a_2 e) {
        float p = duration <= 0 ? 1 : IEaseFunction.percentage(ease, elapsed, duration);
        set(e, from + (to - from) * p);
    }

    protected abstract void set(org.andengine.c.a_2 e, float v);
}
