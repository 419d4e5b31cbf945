// Stand-in for the engine's Music (org.andengine.a.b.a_2): state only, no sound output.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.BaseAudioEntity {
    a_2(String pAssetPath) { super(pAssetPath); }
}
