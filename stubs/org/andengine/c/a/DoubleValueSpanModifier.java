// Stand-in for the engine's DoubleValueSpanEntityModifier (never named by the game).
package org.andengine.c.a;

import org.andengine.e.g.a.IEaseFunction;

public abstract class DoubleValueSpanModifier extends BaseEntityModifier {
    private float fromA, toA, fromB, toB;
    private final IEaseFunction ease;

    protected DoubleValueSpanModifier(float d, float fromA, float toA, float fromB, float toB, IEaseFunction ease) {
        super(d);
        this.ease = ease;
        set(d, fromA, toA, fromB, toB);
    }

    private void set(float d, float fa, float ta, float fb, float tb) {
        duration = d; fromA = fa; toA = ta; fromB = fb; toB = tb;
    }

    /** reset(duration, fromA, toA, fromB, toB) */
    public void a(float d, float fa, float ta, float fb, float tb) {
        set(d, fa, ta, fb, tb);
        c();
    }

    protected void onInitialize(org.andengine.c.a_2 e) { set(e, fromA, fromB); }

    protected void onApply(org.andengine.c.a_2 e) {
        float p = duration <= 0 ? 1 : IEaseFunction.percentage(ease, elapsed, duration);
        set(e, fromA + (toA - fromA) * p, fromB + (toB - fromB) * p);
    }

    protected abstract void set(org.andengine.c.a_2 e, float a, float b);
}
