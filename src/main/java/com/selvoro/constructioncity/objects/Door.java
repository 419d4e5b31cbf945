/*
 * A dynamic block and the only one here built on AnchoredBlock. Its body is built directly from
 * 0.5f, 0.02f and 0.5f, the same first three values Bridge uses for CENTER, and tagged "object".
 * It does not override connect, so it keeps AnchoredBlock's version, while contact callbacks do
 * nothing and getType reports TYPE_DOOR.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.AnchoredBlock;
import com.selvoro.constructioncity.entities.BlockType;

public class Door extends AnchoredBlock {
    public Door(float x, float y, float targetX, float targetY,
            LevelController owner, PhysicsScene scene, org.andengine.d.b.a.e entityHandler,
            org.andengine.opengl.d.e vbom) {
        // Tolerance is fixed at 5f here, rather than taken from the caller as in Box, Container,
        // Can and Pallet.
        super(x, y, targetX, targetY, 5f, GameManager.getInstance().doorRegion, owner,
                scene, entityHandler, vbom);
        body = org.andengine.d.b.a.d.a(
                entityHandler, this, BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
        // Only the plain string goes into the user data, with no reference back to the door.
        body.setUserData("object");
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
    }

    /**
     * Form with no target or tolerance; it calls the shorter AnchoredBlock constructor, which
     * takes no scene.
     */
    public Door(float x, float y, LevelController owner, PhysicsScene scene,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().doorRegion, owner, entityHandler, vbom);
        body = org.andengine.d.b.a.d.a(
                entityHandler, this, BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
        body.setUserData("object");
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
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
        return BlockType.TYPE_DOOR;
    }
}
