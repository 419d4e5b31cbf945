// Stand-in for the engine's ScrollDetector.IScrollDetectorListener (org.andengine.input.a.b.k).
package org.andengine.input.a.b;

public interface k {
    /** onScrollStarted */
    void a(j detector, int pointerId, float dx, float dy);

    /** onScroll */
    void b(j detector, int pointerId, float dx, float dy);

    /** onScrollFinished */
    void c(j detector, int pointerId, float dx, float dy);
}
