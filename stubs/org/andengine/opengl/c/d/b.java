// Stand-in for the engine's TextureRegion / ITextureRegion (org.andengine.opengl.c.d.b): a rectangle of a texture.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.ITexture;

/**
 * Keeps only the rectangle, while the engine's region also derives texture coordinates from it.
 */
public class b {
    protected final ITexture texture;
    protected final float x;
    protected final float y;
    protected final float width;
    protected final float height;

    public b(ITexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** getTexture */
    public ITexture c() { return texture; }

    /** getWidth */
    public float d() { return width; }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }
}
