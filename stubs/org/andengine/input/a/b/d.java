// Stand-in for the engine's ContinuousHoldDetector (org.andengine.input.a.b.d): a HoldDetector
// that runs as an update handler.
package org.andengine.input.a.b;

public class d extends f implements org.andengine.b.b.c {
    public d(g listener) { super(listener); }
}
