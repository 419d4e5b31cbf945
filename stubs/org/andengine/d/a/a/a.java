// Stand-in for the debug-draw extension's PolyLine (org.andengine.d.a.a.a): a line strip through the
// given points; plain, no GL.
package org.andengine.d.a.a;

public class a extends org.andengine.c.d.b {
    private float[] xs;
    private float[] ys;
    private int vertexCount;

    public a(float pX, float pY, float[] pXs, float[] pYs, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, 0f, 0f, org.andengine.opengl.b.d.a());
        a(pXs, pYs);
        vertexCount = pXs.length;
    }

    /** setVertexCountToDraw */
    public void a(int pCount) { vertexCount = pCount; }

    /** updateVertices */
    public void a(float[] pXs, float[] pYs) {
        xs = pXs.clone();
        ys = pYs.clone();
        i_();
    }

}
