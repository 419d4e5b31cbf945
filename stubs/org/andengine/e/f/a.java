// Stand-in for the engine's MathUtils (org.andengine.e.f.a).
package org.andengine.e.f;

public class a {
    /** degToRad */
    public static float b(float deg) { return (float) Math.toRadians(deg); }
}
