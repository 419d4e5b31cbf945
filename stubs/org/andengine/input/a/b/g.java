// Stand-in for the engine's HoldDetector.IHoldDetectorListener (org.andengine.input.a.b.g).
package org.andengine.input.a.b;

public interface g {
    /** onHoldStarted */
    void a(f detector, int pointerId, float x, float y);

    /** onHold */
    void a(f detector, long holdMs, int pointerId, float x, float y);

    /** onHoldFinished */
    void b(f detector, long holdMs, int pointerId, float x, float y);
}
