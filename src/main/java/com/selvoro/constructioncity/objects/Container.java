/*
 * A dynamic block whose body is built directly through org.andengine.d.b.a.d from the values 2f,
 * 0.1f and 0.5f, rather than from a named shape. Both constructors build the body after the super
 * call, tag it, and pass an object built from this sprite and its body to entityHandler. One form
 * also carries a target, tolerance and scene. Contact callbacks and connect do nothing, and
 * getType reports TYPE_CONTAINER.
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

public class Container extends PhysicsBlock {
    public Container(float x, float y, float targetX, float targetY, float tolerance,
            LevelController owner, PhysicsScene scene, org.andengine.d.b.a.e entityHandler,
            org.andengine.opengl.d.e vbom) {
        super(x, y, targetX, targetY, tolerance, GameManager.getInstance().containerRegion, owner,
                scene, entityHandler, vbom);
        // The first value is 2f here, against 0.5f in the same call in Can and Door.
        body = org.andengine.d.b.a.d.a(
                entityHandler, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(2f, 0.1f, 0.5f));
        // Unlike Box, Door and Pallet, the user data pairs the tag "object" with the block itself.
        body.setUserData("object", this);
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
    }

    /**
     * Form with no target, tolerance or scene, using the shorter PhysicsBlock constructor.
     */
    public Container(float x, float y, LevelController owner,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().containerRegion, owner,
                entityHandler, vbom);
        body = org.andengine.d.b.a.d.a(
                entityHandler, this, BodyType.DynamicBody, org.andengine.d.b.a.d.a(2f, 0.1f, 0.5f));
        body.setUserData("object", this);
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
        return BlockType.TYPE_CONTAINER;
    }
}
