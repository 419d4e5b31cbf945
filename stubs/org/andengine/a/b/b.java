// Stand-in for the engine's MusicFactory (org.andengine.a.b.b).
package org.andengine.a.b;

public class b {
    /** createMusicFromAsset: IOException when the asset is missing */
    public static a_2 a(MusicManager pManager, android.content.Context pContext, String pAssetPath) throws java.io.IOException {
        org.andengine.a.BaseAudioEntity.checkAsset(pContext, pAssetPath);
        a_2 music = new a_2(pAssetPath);
        pManager.add(music);
        return music;
    }
}
