package com.selvoro.constructioncity.vehicle2;

/**
 * Release an object grabbed by the crane.
 */
class CraneUnhookTask implements Runnable {
    
    final Crane crane;
    
    CraneUnhookTask(final Crane crane) {
        this.crane = crane;
    }
    
    @Override
    public void run() {
        // A second touch before this ran queued a second task; the joint is gone by then.
        if (crane.grabJoint == null) return;
        crane.game.playSound(crane.hookSound);
        // Clearing grabJoint afterwards lets onTouch and updateControlState treat the hook as
        // empty.
        crane.world.a(crane.grabJoint);
        crane.grabJoint = null;        
    }
        
}
