// Stand-in for the engine's Sprite (org.andengine.c.e.e): plain, no GL; size from its region unless given.
package org.andengine.c.e;

import org.andengine.opengl.c.d.b;

public class e extends org.andengine.c.d.b {
    public b ab;
    /**
     * Set by f and g but never read in this stub, unlike the engine's Sprite, which draws the
     * image mirrored when a flip flag changes.
     */
    private boolean flippedH, flippedV;

    public e(float x, float y, float w, float h, b region, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        super(x, y, w, h, shader);
        ab = region;
    }

    public e(float x, float y, b region, org.andengine.opengl.d.e vbom) {
        this(x, y, region, vbom, null);
    }

    public e(float x, float y, b region, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom, shader);
    }

    /** getTextureRegion */
    public b u() { return ab; }

    /** setFlippedHorizontal */
    public void f(boolean f) { flippedH = f; }

    /** setFlippedVertical */
    public void g(boolean f) { flippedV = f; }

}
