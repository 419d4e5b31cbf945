// Stand-in for the engine's Line (org.andengine.c.b.a_2): positioned at its first point, local
// origin there; keeps both ends and the line width.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.d.b {
    private float x2, y2, lineWidth;

    public a_2(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vbom) {
        this(x1, y1, x2, y2, 1, vbom);
    }

    public a_2(float x1, float y1, float x2, float y2, float w, org.andengine.opengl.d.e vbom) {
        // Ignores vbom; AndEngine's Line builds its vertex buffer from it.
        super(x1, y1, 0, 0, null);
        this.x2 = x2; this.y2 = y2;
        lineWidth = w;
    }

    /** setPosition(x1, y1, x2, y2) */
    public void a(float x1, float y1, float nx2, float ny2) {
        e(x1, y1);
        x2 = nx2; y2 = ny2;
    }

}
