// Stand-in for the engine's ITouchArea (org.andengine.c.c.d): plain, no GL.
package org.andengine.c.c;

public interface d {
    /** contains(sceneX, sceneY) */
    boolean d(float x, float y);

    /** convertLocalCoordinatesToSceneCoordinates */
    float[] l(float x, float y);

    /** convertSceneCoordinatesToLocalCoordinates */
    float[] m(float x, float y);

    /** onAreaTouched(event, localX, localY) */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}
