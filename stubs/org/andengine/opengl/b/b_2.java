// Stand-in for the engine's second shader program singleton (org.andengine.opengl.b.b_2).
package org.andengine.opengl.b;

public class b_2 extends g {
    private static final b_2 INSTANCE = new b_2();

    /** getInstance */
    public static b_2 a() { return INSTANCE; }
}
