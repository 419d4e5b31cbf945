// Stand-in for the engine's IEntityModifier (never named by the game).
package org.andengine.c.a;

public interface IEntityModifier {
    /** Advances by seconds; returns the seconds used. */
    float onUpdate(float seconds, org.andengine.c.c_2 entity);

    boolean isFinished();

    /** reset */
    void c();
}
