// Stand-in for the engine's EngineOptions (org.andengine.b.c.EngineOptions): plain settings.
package org.andengine.b.c;

public class EngineOptions {
    private final boolean fullscreen;
    private final boolean landscape;
    private final org.andengine.b.a.b camera;
    private boolean needsSound;
    private boolean needsMusic;

    /**
     * Takes a landscape flag, not AndEngine's ScreenOrientation and IResolutionPolicy; the sound
     * and music flags sit here, not in AudioOptions.
     */
    public EngineOptions(boolean fullscreen, boolean landscape, org.andengine.b.a.b camera) {
        this.fullscreen = fullscreen;
        this.landscape = landscape;
        this.camera = camera;
    }

    public EngineOptions setNeedsSound(boolean needsSound) {
        this.needsSound = needsSound;
        return this;
    }

    public EngineOptions setNeedsMusic(boolean needsMusic) {
        this.needsMusic = needsMusic;
        return this;
    }

    public boolean isFullscreen() { return fullscreen; }

    public boolean isLandscape() { return landscape; }

    public org.andengine.b.a.b getCamera() { return camera; }

    public boolean needsSound() { return needsSound; }

    public boolean needsMusic() { return needsMusic; }
}
