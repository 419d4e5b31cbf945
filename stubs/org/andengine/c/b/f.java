// Stand-in for the engine's Rectangle (org.andengine.c.b.f): plain, keeps size and colour.
package org.andengine.c.b;

public class f extends org.andengine.c.d.b {
    public f(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) {
        // Ignores vbom and is never culled, unlike AndEngine's Rectangle.
        super(x, y, w, h, null);
    }
}
