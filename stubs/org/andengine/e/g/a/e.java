// Stand-in for one of the engine's ease functions (org.andengine.e.g.a.e): linear.
package org.andengine.e.g.a;

public class e implements IEaseFunction {
    private static final e INSTANCE = new e();

    public static e a() { return INSTANCE; }

    public float getPercentage(float t, float d) { return t / d; }
}
