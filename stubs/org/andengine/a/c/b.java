// Stand-in for the engine's SoundFactory (org.andengine.a.c.b).
package org.andengine.a.c;

public class b {
    /** createSoundFromAsset: IOException when the asset is missing */
    public static a_2 a(SoundManager pManager, android.content.Context pContext, String pAssetPath) throws java.io.IOException {
        org.andengine.a.BaseAudioEntity.checkAsset(pContext, pAssetPath);
        a_2 sound = new a_2(pAssetPath);
        pManager.add(sound);
        return sound;
    }
}
