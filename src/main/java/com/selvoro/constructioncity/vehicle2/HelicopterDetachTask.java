package com.selvoro.constructioncity.vehicle2;

/**
 * Runs on the handler: it plays the detach sound, then destroys and forgets the weld.
 */
class HelicopterDetachTask implements Runnable {
    final Helicopter helicopter;

    HelicopterDetachTask(final Helicopter helicopter) {
        this.helicopter = helicopter;
    }

    @Override
    public void run() {
        // A second touch before this ran queued a second task; the weld is gone by then.
        if (helicopter.weldJoint == null) return;
        helicopter.game.playSound(helicopter.magnetSound);
        helicopter.world.a(helicopter.weldJoint);
        helicopter.weldJoint = null;
    }
}
