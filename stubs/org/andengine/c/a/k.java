// Stand-in for the engine's ScaleModifier (org.andengine.c.a.k).
package org.andengine.c.a;

/**
 * Uniform scale only; the engine's ScaleModifier also accepts separate x and y ranges.
 */
public class k extends DoubleValueSpanModifier {
    public k(float d, float from, float to) { this(d, from, to, null); }

    public k(float d, float from, float to, org.andengine.e.g.a.IEaseFunction ease) { super(d, from, to, from, to, ease); }

    protected void set(org.andengine.c.a_2 e, float sx, float sy) { e.setScale(sx, sy); }
}
