// Stand-in for the engine's PositionColorTextureCoordinatesShaderProgram (org.andengine.opengl.b.d).
package org.andengine.opengl.b;

public class d extends g {
    private static final d INSTANCE = new d();

    /** getInstance */
    public static d a() { return INSTANCE; }
}
