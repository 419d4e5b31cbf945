package com.selvoro.constructioncity.objects;

import org.andengine.c.e.a_2;

/**
 * Animation listener for Can.release. It posts the explosion task when the animation starts and hides
 * everything when it finishes.
 */
class CanListener implements org.andengine.c.e.b {
    final Can can;

    CanListener(Can can) {
        this.can = can;
    }

    @Override
    public void a(a_2 pAnimatedSprite,
            final int pInitialLoopCount) {
        // The CanExplodeTask is handed to sink instead of running inside the callback.
        can.sink.a(new CanExplodeTask(this));
    }

    @Override
    public void b(a_2 pAnimatedSprite,
            int pOldFrameIndex,
            int pNewFrameIndex) {
        // Do nothing
    }

    @Override
    public void a(a_2 pAnimatedSprite,
            int pRemainingLoopCount, int pInitialLoopCount) {
        // Do nothing
    }

    @Override
    public void a(a_2 pAnimatedSprite) {
        // Both the sprite and the can go to (-10000, -10000), far outside the level, before
        // the level fails.
        can.canSprite.b(false);
        can.canSprite.e(-10000, -10000);
        can.canSprite.d(true);
        can.e(-10000, -10000);
        can.d(true);

        can.scene.onLevelFailed();
    }
}
