// Stand-in for one of the engine's ease functions (org.andengine.e.g.a.b): sine in-out.
package org.andengine.e.g.a;

public class b implements IEaseFunction {
    private static final b INSTANCE = new b();

    public static b a() { return INSTANCE; }

    public float getPercentage(float t, float d) {
        return (float) (-0.5 * (Math.cos(Math.PI * t / d) - 1));
    }
}
