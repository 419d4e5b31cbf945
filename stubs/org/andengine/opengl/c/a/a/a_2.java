// Stand-in for the engine's BitmapTextureAtlas (org.andengine.opengl.c.a.a.a_2): size, options, load state.
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.BaseTexture {
    public a_2(org.andengine.opengl.c.TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
        super(pManager, pWidth, pHeight, pOptions);
    }

    /** load */
    public void g() { load(); }

    /** unload */
    public void h() { unload(); }
}
