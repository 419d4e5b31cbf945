// Stand-in for the engine's AnimatedSprite.IAnimationListener (org.andengine.c.e.b).
package org.andengine.c.e;

public interface b {
    /** onAnimationStarted(sprite, initialLoopCount) */
    void a(a_2 sprite, int loopCount);

    /** onAnimationFrameChanged(sprite, oldFrameIndex, newFrameIndex) */
    void b(a_2 sprite, int oldFrame, int newFrame);

    /** onAnimationLoopFinished(sprite, remainingLoopCount, initialLoopCount) */
    void a(a_2 sprite, int remaining, int loopCount);

    /** onAnimationFinished(sprite) */
    void a(a_2 sprite);
}
