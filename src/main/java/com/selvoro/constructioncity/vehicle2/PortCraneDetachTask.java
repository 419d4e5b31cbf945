package com.selvoro.constructioncity.vehicle2;

/**
 * Runs on the handler; plays the sound, destroys and forgets the weld.
 */
class PortCraneDetachTask implements Runnable {
    final PortCrane crane;

    PortCraneDetachTask(final PortCrane crane) {
        this.crane = crane;
    }

    @Override
    public void run() {
        // A second touch before this ran queued a second task; the weld is gone by then.
        if (crane.weldJoint == null) return;
        crane.game.playSound(crane.magnetSound);
        crane.world.a(crane.weldJoint);
        crane.weldJoint = null;
    }
}
