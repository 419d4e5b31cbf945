// Stand-in for the engine's PinchZoomDetector.IPinchZoomDetectorListener (org.andengine.input.a.b.i).
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public interface i {
    /** onPinchZoomStarted */
    void a(h detector, a_2 ev);

    /** onPinchZoom */
    void a(h detector, a_2 ev, float zoomFactor);

    /** onPinchZoomFinished */
    void b(h detector, a_2 ev, float zoomFactor);
}
