// Stand-in for the engine's TimerHandler (org.andengine.b.b.b.b): calls back after its time, once or repeating.
package org.andengine.b.b.b;

/**
 * Unlike the engine's TimerHandler, this stub has no getters or setters for its time, its elapsed
 * time, its trigger flag or auto-reset; it offers only update and reset.
 */
public class b implements org.andengine.b.b.c {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean timerCallbackTriggered;

    public b(float pSeconds, a pCallback) { this(pSeconds, false, pCallback); }

    public b(float pSeconds, boolean pAutoReset, a pCallback) {
        seconds = pSeconds;
        autoReset = pAutoReset;
        callback = pCallback;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        if (autoReset) {
            elapsed += pSecondsElapsed;
            while (elapsed >= seconds) {
                elapsed -= seconds;
                callback.a(this);
            }
        } else if (!timerCallbackTriggered) {
            elapsed += pSecondsElapsed;
            if (elapsed >= seconds) {
                timerCallbackTriggered = true;
                callback.a(this);
            }
        }
    }

    @Override
    public void e_() {
        timerCallbackTriggered = false;
        elapsed = 0;
    }

}
