/*
 * A bridge piece in one of three variants, LEFT, RIGHT or CENTER, that the player moves toward a
 * target point. The constructor builds the body and texture for the variant, then an indicator and
 * a BridgeSprite at the target. That BridgeSprite checks isNearTarget each frame and calls
 * lockInPlace, which makes the body static at the target once it has no joints. Contact callbacks
 * and register do nothing.
 */
package com.selvoro.constructioncity.objects;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;
import com.selvoro.constructioncity.entities.PhysicsSprite;

import org.andengine.c.e.e;

public class Bridge extends PhysicsSprite {
    private org.andengine.opengl.c.d.b texture;
    private Body body;
    private float tolerance;
    protected float centerX;
    protected float centerY;
    protected boolean aligned = false;
    protected e visual;
    org.andengine.c.d.b indicator;
    private int variant;

    /**
     * variant must be LEFT, RIGHT or CENTER. Any other value matches no case, leaves body null,
     * and setUserData then throws a NullPointerException.
     */
    public Bridge(float x, float y, float centerX, float centerY,
            float tolerance, int variant,
            org.andengine.opengl.c.d.b texture,
            LevelController owner, PhysicsScene scene,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, texture, owner, entityHandler, vbom);
        this.variant = variant;
        this.centerX = centerX;
        this.centerY = centerY;
        this.tolerance = tolerance;
        this.entityHandler = entityHandler;
        // Body creation must come first: for LEFT and RIGHT, createVisuals builds the indicator
        // from texture, which createBodyForVariant sets.
        createBodyForVariant();
        createVisuals(scene, vbom);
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
    public void register() {
        // Do nothing
    }

    private void createBodyForVariant() {
        switch (variant) {
            case Bridge.LEFT:
                body = GameManager.getInstance().getShapes()
                        .createBody("bridgeLeft",
                                this, BodyType.DynamicBody,
                                entityHandler);
                texture = GameManager.getInstance().bridgeLeftRegion;
                break;
            case Bridge.RIGHT:
                body = GameManager
                        .getInstance()
                        .getShapes()
                        .createBody("bridgeRight",
                                this, BodyType.DynamicBody,
                                entityHandler);
                texture = GameManager
                        .getInstance().bridgeRightRegion;
                break;
            // The center piece gets a body built directly rather than from a named shape, and its
            // texture is whatever u() returns.
            case Bridge.CENTER:
                body = org.andengine.d.b.a.d.a(
                        entityHandler,
                        this,
                        BodyType.DynamicBody,
                        // category bits, mask bits, group index
                        org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f, false,
                                (short) 128,
                                (short) 511,
                                (short) 0));
                texture = u();
                break;
        }
        // All three variants share this tagging and the entityHandler registration, which need
        // body set by the switch.
        body.setUserData("object");
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));
    }

    /**
     * Nothing happens while any joint remains, but BridgeSprite calls this again each frame that
     * the bridge is near its target. The transform is then reset every such frame.
     */
    public void lockInPlace() {
        // Snap to the target and freeze once nothing is attached any more
        if (body.hasNoJoints()) {
            body.setType(BodyType.StaticBody);
            // The target is scaled down by 32 for the physics world, so a centerX of 320 places
            // the body at 10.
            body.setTransform(centerX / 32f,
                    centerY / 32f, 0);
            indicator.d(true);
            visual.d(true);
            d(true);
        }
    }

    private void createVisuals(final PhysicsScene scene,
            org.andengine.opengl.d.e vbom) {
        // CENTER gets an indicator of class f built from D and E. The side variants get a sprite
        // with the variant's texture and standard source-alpha blending.
        if (variant == CENTER) {
            indicator = new org.andengine.c.b.f(centerX,
                    centerY, D, E, vbom);
            indicator
                    .a(org.andengine.e.a.c.a.e);
        } else {
            indicator = new e(centerX,
                    centerY, texture, vbom);
            indicator.a(GL10.GL_SRC_ALPHA,
                    GL10.GL_ONE_MINUS_SRC_ALPHA);
        }
        indicator.c(true);
        indicator.i(0);
        // visual is a BridgeSprite holding this bridge, so its per-frame update drives the
        // alignment check and locking.
        visual = new BridgeSprite(this, centerX, centerY,
                ab, vbom);
        visual.c(true);
        visual.i(0.4f);
        visual.a(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);
        scene.a(visual,
                scene.b(1));
        scene.a(indicator);
    }

    /**
     * Both axes must be within tolerance, inclusive. With centerX 300 and tolerance 10, x from 290
     * to 310 passes on that axis, and y_2 is tested the same way against centerY.
     */
    public boolean isNearTarget() {
        return Math.abs(x - centerX) <= tolerance
                && Math.abs(y_2 - centerY) <= tolerance;
    }

    /**
     * LEFT and RIGHT differ only in shape name and texture; only CENTER gets its own body and
     * indicator.
     */
    public static final int LEFT = -1;
    public static final int RIGHT = 1;
    public static final int CENTER = 0;
    
}
