// Stand-in for the engine's ITexture (name never appears in the game): size and load state.
package org.andengine.opengl.c;

public interface ITexture {
    /** bind(GLState): no GL here */
    void d(org.andengine.opengl.util.e pGLState);

    int getWidth();

    int getHeight();

    boolean isLoaded();

    void load();

    void unload();
}
