// Stand-in for the engine's ClickDetector.IClickDetectorListener (org.andengine.input.a.b.c).
package org.andengine.input.a.b;

public interface c {
    /** onClick */
    void a(b detector, int pointerId, float x, float y);
}
