// Stand-in for the engine's Sound (org.andengine.a.c.a_2): state only, no sound output.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.BaseAudioEntity {
    a_2(String pAssetPath) { super(pAssetPath); }

    /** setRate */
    public void b(float pRate) { setRate(pRate); }
}
