/*
 * A dynamic block whose body comes from the shape named "pallet" in the game's shape set. Both
 * constructors call the PhysicsBlock super constructor and then createBody, so the targeted and
 * untargeted forms build the same body. createBody tags the body "object" and passes an object
 * built from this sprite and its body to entityHandler. Contact callbacks and connect do nothing,
 * and getType reports TYPE_PALLETE.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.BlockType;
import com.selvoro.constructioncity.entities.PhysicsBlock;

import org.andengine.c.c_2;

public class Pallet extends PhysicsBlock {
    public Pallet(float x, float y, float targetX, float targetY, float tolerance,
            LevelController owner, PhysicsScene scene, org.andengine.d.b.a.e entityHandler,
            org.andengine.opengl.d.e vbom) {
        super(x, y, targetX, targetY, tolerance, GameManager.getInstance().palletRegion, owner,
                scene, entityHandler, vbom);
        createBody();
    }

    /**
     * Form with no target, tolerance or scene, using the shorter PhysicsBlock constructor.
     */
    public Pallet(float x, float y, LevelController owner,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().palletRegion, owner, entityHandler,
                vbom);
        createBody();
    }

    /**
     * Reads the inherited entityHandler field rather than a parameter, so it must run after the
     * super constructor in both forms.
     */
    private void createBody() {
        body = GameManager
                .getInstance()
                .getShapes()
                .createBody("pallet", this, BodyType.DynamicBody,
                        entityHandler);
        body.setUserData("object");
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
    }

    @Override
    public void connect(c_2 side1, c_2 side2, float x, float y) {
        // Do nothing
    }

    @Override
    public void onBeginContact(Object userData, Fixture fixture) {
        // Do nothing
    }

    @Override
    public void onEndContact(Object userData, Fixture fixture) {
        // Do nothing
    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {
        // Do nothing
    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_PALLETE;
    }
}
