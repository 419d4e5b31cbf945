// Stand-in for one of the engine's ease functions (org.andengine.e.g.a.d): quadratic out.
package org.andengine.e.g.a;

public class d implements IEaseFunction {
    private static final d INSTANCE = new d();

    public static d a() { return INSTANCE; }

    public float getPercentage(float t, float dur) {
        float p = t / dur;
        return -p * (p - 2);
    }
}
