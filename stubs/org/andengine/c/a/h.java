// Stand-in for the engine's MoveXModifier (org.andengine.c.a.h).
package org.andengine.c.a;

public class h extends SingleValueSpanModifier {
    public h(float d, float from, float to, org.andengine.e.g.a.IEaseFunction ease) { super(d, from, to, ease); }

    protected void set(org.andengine.c.a_2 e, float v) { e.e(v); }
}
