// Stand-in for the engine's MoveYModifier (org.andengine.c.a.i).
package org.andengine.c.a;

public class i extends SingleValueSpanModifier {
    public i(float d, float from, float to) { super(d, from, to, null); }

    protected void set(org.andengine.c.a_2 e, float v) { e.e(e.j_(), v); }
}
