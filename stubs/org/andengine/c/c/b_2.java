// Stand-in for the engine's Scene.IOnAreaTouchListener (org.andengine.c.c.b_2).
package org.andengine.c.c;

public interface b_2 {
    boolean a(org.andengine.input.a.a_2 event, d area, float localX, float localY);
}
