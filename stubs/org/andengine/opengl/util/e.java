// Stand-in for the engine's GLState (org.andengine.opengl.util.e): plain, no GL.
package org.andengine.opengl.util;

public class e {
    /** enableDither */
    public void d() {}

    /** pushModelViewGLMatrix */
    public void j() {}

    /** translateModelViewGLMatrixf */
    public void a(float x, float y, float z) {}

    /** popModelViewGLMatrix */
    public void k() {}
}
