// Stand-in for the engine's MoveModifier (org.andengine.c.a.g): (duration, fromX, fromY, toX, toY).
package org.andengine.c.a;

public class g extends DoubleValueSpanModifier {
    public g(float d, float fromX, float fromY, float toX, float toY) { super(d, fromX, toX, fromY, toY, null); }

    protected void set(org.andengine.c.a_2 e, float px, float py) { e.e(px, py); }
}
