/*
 * A dynamic block whose hard contacts call release. release places the separate animated canSprite
 * at the can's current position, adds it to the scene and starts its animation with a CanListener.
 * That listener later uses the sink and scene kept here. Both constructors store camera, scene and
 * sink before calling initSprite, which builds the body and the sprite.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.ShakeCamera;
import com.selvoro.constructioncity.entities.BlockType;
import com.selvoro.constructioncity.entities.PhysicsBlock;

import org.andengine.c.c_2;
import org.andengine.c.e.a_2;

/**
 * Can block. An impact above 2 plays a one-time animation. Afterwards the can and its sprite are
 * moved far away and the level fails.
 */
public class Can extends PhysicsBlock {
    /**
     * Set on the first release and never cleared in this class, so the animation starts only once
     * however many hard contacts follow.
     */
    private boolean released = false;
    private final long[] frameDurations = new long[] { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
    ShakeCamera camera;
    a_2 canSprite;
    org.andengine.a.c.a_2 explosionSound;
    org.andengine.b.a_2 sink;
    GameScene scene;

    public Can(float x, float y, float targetX, float targetY,
            float tolerance, ShakeCamera camera, LevelController owner, GameScene scene,
            org.andengine.b.a_2 sink,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, targetX, targetY, tolerance, GameManager.getInstance().canRegion, owner, scene, entityHandler,
                vbom);
        this.camera = camera;
        explosionSound = GameManager.getInstance().explosionSound;
        c(true);
        this.scene = scene;
        this.sink = sink;
        initSprite(vbom);
    }

    /**
     * Form with no target or tolerance; note that owner comes before camera here, unlike the
     * targeted form.
     */
    public Can(float x, float y, LevelController owner,
            ShakeCamera camera, GameScene scene, org.andengine.b.a_2 sink,
            org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom) {
        super(x, y, GameManager.getInstance().canRegion, owner, entityHandler, vbom);
        this.camera = camera;
        explosionSound = GameManager.getInstance().explosionSound;
        c(true);
        this.scene = scene;
        this.sink = sink;
        initSprite(vbom);
    }

    private void initSprite(org.andengine.opengl.d.e vbom) {
        // Built here, after the super call and the field assignments, so both constructors share
        // it.
        body = org.andengine.d.b.a.d.a(
                entityHandler, this, BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.1f, 0.5f));
        // The user data pairs the tag "can" with this block itself, unlike the plain "object" tag
        // of Box, Door and Pallet.
        body.setUserData("can", this);
        entityHandler.a(new org.andengine.d.b.a.b(
                this, body, true, true));

        // The sprite is built at the can's starting position but is not added to the scene until
        // release.
        canSprite = new a_2(x, y_2,
                GameManager.getInstance().canAnimationRegion, vbom, org.andengine.opengl.b.d.a());
        canSprite.c(true);
    }

    public void release() {
        if (!released) {
            released = true;
            // The can may have moved since initSprite, so the sprite is repositioned to the
            // current x and y_2 before it is added.
            canSprite.e(x, y_2);
            scene.d(canSprite);
            canSprite.a(frameDurations, false,
                    new CanListener(this));
        }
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
    public void connect(c_2 side1, c_2 side2, float x, float y) {
        // Do nothing
    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {
        // Only the first normal impulse is read. A value of 2.5 releases the can, while exactly 2
        // does not.
        if (impulse.getNormalImpulses()[0] > 2) {
            release();
        }
    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_CAN;
    }
}
