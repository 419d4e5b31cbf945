/*
 * A dynamic block whose body shape is looked up under the name "box" in the game's shape set. Both
 * constructors build the body only after the PhysicsBlock super call, since createBody is given
 * this. They tag the body with user data and pass an object built from this sprite and its body to
 * entityHandler. Contact callbacks and connect do nothing, and getType reports TYPE_BOX.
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

public class Box extends PhysicsBlock {
    public Box(float x, float y, float targetX, float targetY, float tolerance,
            LevelController owner, PhysicsScene scene, org.andengine.d.b.a.e entityHandler,
            org.andengine.opengl.d.e vbom) {
        super(x, y, targetX, targetY, tolerance, GameManager.getInstance().boxRegion, owner,
                scene, entityHandler, vbom);
        body = GameManager
                .getInstance()
                .getShapes()
                .createBody("box", this, BodyType.DynamicBody,
                        entityHandler);
        // The user data is only the string "object", with no reference back to the block, unlike
        // Container.
        body.setUserData("object");
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
    }

    /**
     * Form with no target position or tolerance; it calls the shorter PhysicsBlock constructor,
     * which takes no scene.
     */
    public Box(float x, float y, LevelController owner,
            PhysicsScene scene, org.andengine.d.b.a.e entityHandler,
            org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().boxRegion, owner, entityHandler,
                vbom);
        body = GameManager
                .getInstance()
                .getShapes()
                .createBody("box", this, BodyType.DynamicBody,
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
        return BlockType.TYPE_BOX;
    }
}
