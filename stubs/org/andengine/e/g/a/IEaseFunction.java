// Stand-in for the engine's IEaseFunction (never named by the game).
package org.andengine.e.g.a;

public interface IEaseFunction {
    /** Eased progress 0..1 for elapsed of duration. */
    float getPercentage(float elapsed, float duration);

    static float percentage(IEaseFunction f, float elapsed, float duration) {
        return f == null ? elapsed / duration : f.getPercentage(elapsed, duration);
    }
}
