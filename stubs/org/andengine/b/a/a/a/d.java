// Stand-in for the engine's IOnScreenControlListener (org.andengine.b.a.a.a.d).
package org.andengine.b.a.a.a;

public interface d {
    /** onControlChange(control, valueX, valueY), values in -1..1 */
    void a(a pControl, float pValueX, float pValueY);
}
