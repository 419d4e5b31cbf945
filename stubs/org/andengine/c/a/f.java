// Stand-in for the engine's LoopEntityModifier (org.andengine.c.a.f): repeats its modifier forever.
package org.andengine.c.a;

/**
 * Endless looping only: unlike the engine's LoopEntityModifier, there is no loop count or loop
 * listener, so isFinished is always false.
 */
public class f implements IEntityModifier {
    private final IEntityModifier inner;

    public f(IEntityModifier inner) { this.inner = inner; }

    public float onUpdate(float s, org.andengine.c.c_2 entity) {
        float left = s;
        while (left > 0) {
            float used = inner.onUpdate(left, entity);
            left -= used;
            if (!inner.isFinished()) break;
            inner.c();
            if (used <= 0) break;
        }
        return s;
    }

    public boolean isFinished() { return false; }

    public void c() { inner.c(); }
}
