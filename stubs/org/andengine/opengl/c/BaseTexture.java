// Stand-in for the engine's Texture (name never appears in the game): size, options, load state.
package org.andengine.opengl.c;

public class BaseTexture implements ITexture {
    protected final TextureManager manager;
    protected final f options;
    protected int width;
    protected int height;

    public BaseTexture(TextureManager manager, int width, int height, f options) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /**
     * Binds nothing in this stub, while the engine's texture binds its GL texture.
     */
    @Override
    public void d(org.andengine.opengl.util.e pGLState) {}

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public boolean isLoaded() { return manager.isLoaded(this); }

    @Override
    public void load() { manager.load(this); }

    @Override
    public void unload() { manager.unload(this); }
}
