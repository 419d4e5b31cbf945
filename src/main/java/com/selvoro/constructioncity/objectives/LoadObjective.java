/*
 * Asks the player to load a set of cargo sprites onto a chassis, and ends the turn once the
 * chassis frame reports all of them inside. Cargo comes in through addCargo. setCargoName should
 * run before reset, since reset builds the menu text from cargoName; without it the text reads
 * "Load null on the ...".
 */
package com.selvoro.constructioncity.objectives;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.gameplay.BoundedContainer;
import com.selvoro.constructioncity.scene.Behavior;
import com.selvoro.constructioncity.entities.PhysicsSprite;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class LoadObjective extends Behavior {
    /**
     * Taken from the Chassis at construction, so the inside test in update is left wholly to that
     * frame.
     */
    private BoundedContainer frame;
    private org.andengine.e.a.e.d cargoList;
    private int cargoCount;
    private Vehicle source;
    private String cargoName;

    /**
     * source is stored as a plain Vehicle; getFrame is read from the Chassis here, while it is
     * still typed as one.
     */
    public LoadObjective(LevelController owner, Chassis source) {
        super(owner);
        this.source = source;
        cargoList = new org.andengine.e.a.e.d();
        frame = source.getFrame();
    }

    @Override
    public void reset() {
        owner.setMenuText("Load " + cargoName + " on the " + source.getName());
    }

    @Override
    public void update(float tpf) {
        // cargoCount grows with every addCargo call, so it always equals the list size, not a
        // count of loaded items.
        if (frame.allInside(cargoList, cargoCount)) {
            enabled = true;
            owner.onTurnFinished();
        }
    }

    @Override
    public void handleEvent(Vehicle v) {}

    public void addCargo(PhysicsSprite cargo) {
        cargoList.add(cargo);
        cargoCount++;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }
}
