/*
 * Runnable that DiscardButton hands to the activity. It deletes the GameScene's active vehicle and
 * makes the first remaining vehicle active, with activeIndex 0. Once bodyCount drops to 1 or
 * below, it passes -10000, -10000 to both the discard and switch buttons and removes both from the
 * scene.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.vehicle.Vehicle;

class RemovePieceTask implements Runnable {
    final DiscardButton owner;
    private final org.andengine.c.e.f target;

    RemovePieceTask(DiscardButton p_owner, org.andengine.c.e.f p_button) {
        owner = p_owner;
        target = p_button;
    }

    @Override
    public void run() {
        owner.owner.activeBody.reset();
        owner.owner.bodies.remove(owner.owner.activeBody);
        // activeBody is cleared before setActiveBody so that lockRotation is not called on the
        // removed vehicle.
        owner.owner.activeBody = null;
        // bodies must still hold a vehicle here; the discard button is only created when the level
        // started with more than one.
        owner.owner.setActiveBody((Vehicle) owner.owner.bodies.get(0));
        owner.owner.bodyCount--;
        owner.owner.activeIndex = 0;
        if(owner.owner.bodyCount <= 1) {
            owner.e(-10000f, -10000f);
            target.e(-10000f, -10000f);
            owner.owner.b((org.andengine.c.c.d) target);
            owner.owner.b((org.andengine.c.c.d) owner.self);
        }
    }
}
