// Stand-in for the engine's TiledTextureRegion (org.andengine.opengl.c.d.c): a region cut into cols x rows tiles.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.ITexture;

public class c extends b {
    private final b[] tiles;

    /** Cuts the region into tiles of width/cols by height/rows, row-major from the top-left. */
    public c(ITexture texture, int x, int y, int width, int height, int cols, int rows) {
        super(texture, x, y, width / cols, height / rows);
        int tw = width / cols;
        int th = height / rows;
        tiles = new b[cols * rows];
        for (int r = 0; r < rows; r++) {
            for (int k = 0; k < cols; k++) {
                tiles[r * cols + k] = new b(texture, x + k * tw, y + r * th, tw, th);
            }
        }
    }

    /** getTextureRegion(tileIndex) */
    public b a(int index) { return tiles[index]; }

}
