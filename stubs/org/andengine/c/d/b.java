// Stand-in for the engine's Shape (org.andengine.c.d.b): plain, no GL; keeps shader and blend settings.
package org.andengine.c.d;

public abstract class b extends org.andengine.c.a_2 implements a {
    protected org.andengine.opengl.b.g Z;
    private boolean blending;
    private int blendSrc = 1, blendDst = 771;

    public b(float x, float y, float w, float h, org.andengine.opengl.b.g shader) {
        super(x, y, w, h);
        Z = shader;
    }

    /**
     * Always null, unlike AndEngine, where it returns the shape's vertex buffer object.
     */
    public org.andengine.opengl.d.c n() { return null; }

    /** setShaderProgram */
    public void a(org.andengine.opengl.b.g shader) { Z = shader; }

    /** setBlendFunction */
    public void a(int src, int dst) { blendSrc = src; blendDst = dst; }

    /** setBlendingEnabled */
    public void e(boolean on) { blending = on; }

    /** initBlendFunction(ITexture) */
    protected void a(org.andengine.opengl.c.ITexture t) { blendSrc = 770; blendDst = 771; }

    /** initBlendFunction(ITextureRegion) */
    protected void a(org.andengine.opengl.c.d.b region) { a(region.c()); }

    /** onUpdateVertices hook */
    protected void i_() { }

    @Override
    public void a_(float w, float h) { super.a_(w, h); i_(); }

    @Override
    public void c(float w) { super.c(w); i_(); }

    @Override
    public void b(float h) { super.b(h); i_(); }
}
