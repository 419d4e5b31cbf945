// Stand-in for the engine's RotationModifier (org.andengine.c.a.j).
package org.andengine.c.a;

public class j extends SingleValueSpanModifier {
    public j(float d, float from, float to) { super(d, from, to, null); }

    public j(float d, float from, float to, org.andengine.e.g.a.IEaseFunction ease) { super(d, from, to, ease); }

    protected void set(org.andengine.c.a_2 e, float v) { e.g(v); }
}
