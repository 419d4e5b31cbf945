// Stand-in for the engine's AlphaModifier (org.andengine.c.a.a).
package org.andengine.c.a;

public class a extends SingleValueSpanModifier {
    public a(float d, float from, float to) { super(d, from, to, null); }

    protected void set(org.andengine.c.a_2 e, float v) { e.i(v); }
}
