// Stand-in for the engine's TextureManager (name never appears in the game): the set of loaded textures.
package org.andengine.opengl.c;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> loaded = new LinkedHashSet<>();

    /**
     * Loaded at once here; the engine defers it to a later frame.
     */
    public synchronized void load(ITexture t) { loaded.add(t); }

    public synchronized void unload(ITexture t) { loaded.remove(t); }

    public synchronized boolean isLoaded(ITexture t) { return loaded.contains(t); }

}
