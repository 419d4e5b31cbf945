// Stand-in for the engine's IUpdateHandler (org.andengine.b.b.c): called once per frame.
package org.andengine.b.b;

public interface c {
    /** onUpdate(secondsElapsed) */
    void a_(float pSecondsElapsed);

    /** reset() */
    void e_();
}
