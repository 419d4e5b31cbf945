/*
 * Ends the turn once every Brick given to addBrick reports isDestroyed, checked on each update.
 * reset only sets the menu text, and handleEvent ignores vehicles. Bricks must be added before
 * update first runs.
 */
package com.selvoro.constructioncity.objectives;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.objects.Brick;
import com.selvoro.constructioncity.scene.Behavior;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class DestroyBricksObjective extends Behavior {
    private int brickCount;
    private org.andengine.e.a.e.d bricks = new org.andengine.e.a.e.d();

    public DestroyBricksObjective(LevelController owner) {
        super(owner);
    }

    @Override
    public void reset() {
        owner.setMenuText("Destory the bricks using crawler crane!");
    }

    @Override
    public void update(float tpf) {
        if (allBricksDestroyed()) {
            enabled = true;
            owner.onTurnFinished();
        }
    }

    private boolean allBricksDestroyed() {
        // Only the first brickCount entries are checked. With no bricks added the loop never runs
        // and true comes back, so the objective finishes on its first update; hasBricks lets
        // callers test for that case.
        for (int t = 0; t < brickCount; t++) {
            if (!((Brick) bricks.get(t)).isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void handleEvent(Vehicle v) {}

    public boolean hasBricks() {
        return !bricks.isEmpty();
    }

    public void addBrick(Brick brick) {
        bricks.add(brick);
        brickCount++;
    }
}
