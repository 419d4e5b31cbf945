// Stand-in for the engine's TexturePack (org.andengine.d.c.a.a.a.a.b): the pack's texture and its regions.
package org.andengine.d.c.a.a.a.a;

public class b {
    private final org.andengine.opengl.c.ITexture texture;
    private final j library;

    b(org.andengine.opengl.c.ITexture pTexture, j pLibrary) {
        texture = pTexture;
        library = pLibrary;
    }

    public org.andengine.opengl.c.ITexture getTexture() { return texture; }

    /** getTexturePackTextureRegionLibrary */
    public j a() { return library; }

    /** loadTexture */
    public void b() { texture.load(); }

    /** unloadTexture */
    public void c() { texture.unload(); }
}
