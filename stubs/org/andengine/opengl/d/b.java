// Stand-in for the engine's HighPerformanceVertexBufferObject (org.andengine.opengl.d.b): keeps the float
// data and a dirty flag; no GL.
package org.andengine.opengl.d;

public class b implements c {
    protected final float[] b;
    protected final a_2 drawType;
    protected final org.andengine.opengl.d.a.c attributes;
    private boolean dirty = true;

    public b(e pManager, float[] pBufferData, a_2 pDrawType, boolean pAutoDispose, org.andengine.opengl.d.a.c pAttributes) {
        b = pBufferData;
        drawType = pDrawType;
        attributes = pAttributes;
    }

    @Override
    public void f() { dirty = true; }

    @Override
    public void a(org.andengine.opengl.util.e pGLState, org.andengine.opengl.b.g pShaderProgram) { dirty = false; }

    /**
     * Draws nothing in this stub, while the engine's buffer issues a GL draw call.
     */
    @Override
    public void a(int pPrimitiveType, int pCount) {}

    @Override
    public void b(org.andengine.opengl.util.e pGLState, org.andengine.opengl.b.g pShaderProgram) {}
}
