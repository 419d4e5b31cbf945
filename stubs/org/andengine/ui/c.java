// Stand-in for the engine's OnCreateSceneCallback (org.andengine.ui.c).
package org.andengine.ui;

public interface c {
    /** onCreateSceneFinished */
    void a(org.andengine.c.c.e pScene);
}
