// Stand-in for the engine's TiledSprite (org.andengine.c.e.f): keeps its current tile index.
package org.andengine.c.e;

import org.andengine.opengl.c.d.c;

public class f extends e {
    /**
     * Only stored here, unlike the engine's TiledSprite, which also switches its texture
     * coordinates to the chosen tile.
     */
    private int tile;

    public f(float x, float y, c region, org.andengine.opengl.d.e vbom) {
        this(x, y, region, vbom, null);
    }

    public f(float x, float y, c region, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        super(x, y, region, vbom, shader);
    }

    /** setCurrentTileIndex */
    public void c(int i) { tile = i; }

    /** getCurrentTileIndex */
    public int r() { return tile; }
}
