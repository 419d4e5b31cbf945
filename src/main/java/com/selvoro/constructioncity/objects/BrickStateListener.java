/*
 * Animation listener bound to one Brick. Of its four callbacks, only the one taking just the
 * sprite acts, calling brick.onSettled.
 */
package com.selvoro.constructioncity.objects;

import org.andengine.c.e.a_2;

class BrickStateListener implements org.andengine.c.e.b {
    /**
     * Brick builds this listener in createBody and keeps it as stateListener.
     */
    final Brick brick;

    BrickStateListener(Brick brick) {
        this.brick = brick;
    }

    @Override
    public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
        // Do nothing
    }

    @Override
    public void a(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
        // Do nothing
    }

    @Override
    public void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        // Do nothing
    }

    @Override
    public void a(a_2 pAnimatedSprite) {
        brick.onSettled();
    }
}
