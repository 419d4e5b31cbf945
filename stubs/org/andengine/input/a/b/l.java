// Stand-in for the engine's SurfaceScrollDetector (org.andengine.input.a.b.l): a ScrollDetector on
// the raw surface coordinates of the MotionEvent (y down).
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public class l extends j {
    public l(k listener) { super(listener); }

    @Override
    protected float x(a_2 ev) { return rawX(ev); }

    @Override
    protected float y(a_2 ev) { return rawY(ev); }
}
