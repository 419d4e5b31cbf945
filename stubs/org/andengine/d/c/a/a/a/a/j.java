// Stand-in for the engine's TexturePackTextureRegionLibrary (org.andengine.d.c.a.a.a.a.j): regions by packer id.
package org.andengine.d.c.a.a.a.a;

import java.util.HashMap;

public class j {
    private final org.andengine.opengl.c.ITexture texture;
    private final HashMap<Integer, int[]> rects = new HashMap<>();

    j(org.andengine.opengl.c.ITexture pTexture) { texture = pTexture; }

    void put(int pId, int pX, int pY, int pWidth, int pHeight) {
        if (rects.put(pId, new int[] { pX, pY, pWidth, pHeight }) != null) {
            throw new IllegalArgumentException("Collision with ID: " + pId);
        }
    }

    /** get(id): null when the pack has no such id */
    public org.andengine.opengl.c.d.b a(int pId) {
        int[] r = rects.get(pId);
        return r == null ? null : new org.andengine.opengl.c.d.b(texture, r[0], r[1], r[2], r[3]);
    }

    /** the region of that id cut into cols x rows tiles; null when the pack has no such id */
    public org.andengine.opengl.c.d.c a(int pId, int pCols, int pRows) {
        int[] r = rects.get(pId);
        return r == null ? null : new org.andengine.opengl.c.d.c(texture, r[0], r[1], r[2], r[3], pCols, pRows);
    }
}
