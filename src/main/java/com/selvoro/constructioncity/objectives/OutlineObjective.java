/*
 * Ends the turn once every PhysicsBlock registered through addOutline reports isFinished, checked
 * on each update. reset sets the menu text, and handleEvent ignores vehicles.
 */
package com.selvoro.constructioncity.objectives;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.Behavior;
import com.selvoro.constructioncity.entities.PhysicsBlock;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class OutlineObjective extends Behavior {
    private org.andengine.e.a.e.d outlines;
    private int outlineCount;

    public OutlineObjective(LevelController owner) {
        super(owner);
        outlines = new org.andengine.e.a.e.d();
    }

    @Override
    public void reset() {
        owner.setMenuText("Put all objects in their outlines!");
    }

    @Override
    public void update(float tpf) {
        if (allInOutlines()) {
            enabled = true;
            owner.onTurnFinished();
        }
    }

    private boolean allInOutlines() {
        // Walks only the first outlineCount entries. With none added the loop is skipped and true
        // comes back, so the turn ends on the first update.
        for (int t = 0; t < outlineCount; t++) {
            if (!((PhysicsBlock) outlines.get(t)).isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void handleEvent(Vehicle v) {}

    public void addOutline(PhysicsBlock outline) {
        outlines.add(outline);
        outlineCount++;
    }
}
