/*
 * Moves a GameScene's active vehicle to the next entry of its bodies list, wrapping from the last
 * index back to 0, when p_event.g() holds and the scene has more than one body. After a switch it
 * vibrates for 20 through gameManager and passes 0 to c. When f() holds it hides the message box
 * and passes 1 to c, and it always returns true.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.vehicle.Vehicle;
import org.andengine.input.a.a_2;

class CycleButton extends org.andengine.c.e.f {
    final GameScene owner;

    CycleButton(GameScene p_owner, float p_x, float p_y, org.andengine.opengl.c.d.c p_type, org.andengine.opengl.d.e p_renderer) {
        super(p_x, p_y, p_type, p_renderer);
        owner = p_owner;
    }

    @Override
    public boolean a(a_2 p_event, float p_localX, float p_localY) {
        if(p_event.g() && owner.bodyCount > 1) {
            // Example: with three bodies and activeIndex 2, size-1 equals 2, so the choice wraps
            // to index 0; with activeIndex 1 it moves to 2.
            if(owner.bodies.size()-1 == owner.activeIndex) {
                owner.setActiveBody((Vehicle) owner.bodies.get(0));
                owner.activeIndex = 0;
            } else {
                owner.activeIndex++;
                owner.setActiveBody((Vehicle) owner.bodies.get(owner.activeIndex));
            }
            owner.gameManager.vibrateIfEnabled(20, owner.engine);
            c(0);
        }
        if(p_event.f()) {
            owner.messageBox.hideIfShown();
            c(1);
        }
        return true;
    }
}
