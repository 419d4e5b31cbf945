/*
 * Asks the player to drive one vehicle to a target spot, and ends the turn once it is close enough
 * and stable. The vehicle's auxiliary sprite and entity index are captured at construction. reset
 * points the menu text, the HUD and the point marker at the target. handleEvent then switches the
 * HUD depending on which vehicle an event concerns.
 */
package com.selvoro.constructioncity.objectives;

import org.andengine.c.e.e;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.Behavior;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class DriveObjective extends Behavior {
    private float targetX;
    private float targetY;
    private e sprite;
    private Vehicle vehicle;
    private int vehicleIndex;

    public DriveObjective(LevelController owner, float targetX, float targetY, Vehicle vehicle) {
        super(owner);
        this.targetX = targetX;
        this.targetY = targetY;
        this.vehicle = vehicle;
        sprite = vehicle.getAuxSprite();
        vehicleIndex = vehicle.getEntityIndex();
    }

    @Override
    public void update(float tpf) {
        // Only the horizontal gap between sprite.j_() and targetX is tested, inclusive of 40;
        // targetY only places the marker. With targetX 500, values from 460 to 540 pass once
        // isStable is true.
        if (Math.abs(sprite.j_() - targetX) <= 40 && vehicle.isStable()) {
            enabled = true;
            owner.onTurnFinished();
        }
    }

    @Override
    public void reset() {
        owner.setMenuText("Drive " + vehicle.getName() + " to the green spot.");
        owner.updateHud(targetX);
        owner.setPointMarkerTarget(targetX, targetY);
    }

    @Override
    public void handleEvent(Vehicle v) {
        // vehicleIndex is the vehicle's entity index captured at construction; the HUD call depends on
        // whether the event vehicle is that one.
        if (vehicleIndex == v.getEntityIndex()) {
            owner.getHud().activate();
        } else {
            owner.getHud().deactivate();
        }
    }
}
