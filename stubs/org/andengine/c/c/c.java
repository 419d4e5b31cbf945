// Stand-in for the engine's Scene.IOnSceneTouchListener (org.andengine.c.c.c).
package org.andengine.c.c;

public interface c {
    boolean a(e scene, org.andengine.input.a.a_2 event);
}
