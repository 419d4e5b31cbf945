// Stand-in for the engine's audio entity base (name never appears in the game): play state, volume,
// looping and rate kept as plain state, no sound output.
package org.andengine.a;

public abstract class BaseAudioEntity {
    private final String assetPath;
    private boolean playing;
    private boolean paused;
    private boolean looping;
    private float volume = 1f;
    private float rate = 1f;
    private int playCount;

    protected BaseAudioEntity(String assetPath) { this.assetPath = assetPath; }

    /** play */
    public void e() {
        playing = true;
        paused = false;
        playCount++;
    }

    /** pause */
    public void d() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            playing = true;
            paused = false;
        }
    }

    /** stop */
    public void f() {
        playing = false;
        paused = false;
    }

    /** setVolume */
    public void a(float pVolume) { volume = pVolume; }

    /** setLooping */
    public void a(boolean pLooping) { looping = pLooping; }

    protected void setRate(float pRate) { rate = pRate; }

    public boolean isPlaying() { return playing; }

    public int getPlayCount() { return playCount; }

    /** Opens and closes the asset, so a missing file throws like the engine's factories. */
    public static void checkAsset(android.content.Context pContext, String pAssetPath) throws java.io.IOException {
        pContext.getAssets().open(pAssetPath).close();
    }
}
