package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;

/**
 * Pickup truck made of one body plus default wheels. It is driven only through setDirection and
 * has no magnet, rope or touch action.
 */
public class RedPickup extends com.selvoro.constructioncity.vehicle.Chassis {

    private org.andengine.c.e.e pickupSprite;

    /**
     * RedPickup is a red pickup truck
     *
     * @param x       Initial x location
     * @param y       Initial y location
     * @param entityIndex Index of its entity tag in the level file
     * @param scene   Game scene object
     * @param world   physics world
     * @param controlPanel Control panel
     * @param facing  -1 or 1, picks the layout
     * @param vbo     Vertex buffer object manager
     */
    public RedPickup(final float x, final float y, final int entityIndex, final GameScene scene, final org.andengine.d.b.a.e world, final ControlPanel controlPanel, final int facing, final org.andengine.opengl.d.e vbo) {
        super(x, y, entityIndex, 15, 5, scene, world, controlPanel, facing, vbo);
        initVariant();
    }

    public void initVariant() {
        // Only facing -1 and 1 build the truck; the two variants are horizontal mirrors using
        // "pickup1" and "pickup2".
        switch (facing) {
            case -1:
                buildVariantOne();
                break;
            case 1:
                buildVariantTwo();
                break;
        }
    }

    private void buildVariantOne() {
        pickupSprite = new org.andengine.c.e.e(size, height, game.redPickupRegion, vbo, org.andengine.opengl.b.d.a());
        pickupSprite.c(true);
        mainBody = game.getBodyLoader().createBody("pickup1", pickupSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(pickupSprite, mainBody, true, true));
        draw(pickupSprite);
        draw(pickupSprite, 145f, 55f, 100f, 80f);
        attachDefaultWheels(mainBody);
    }

    private void buildVariantTwo() {
        pickupSprite = new org.andengine.c.e.e(size, height, game.redPickupRegion, vbo, org.andengine.opengl.b.d.a());
        pickupSprite.c(true);
        pickupSprite.f(true);
        mainBody = game.getBodyLoader().createBody("pickup2", pickupSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(pickupSprite, mainBody, true, true));
        draw(pickupSprite);
        draw(pickupSprite, 45f, 55f, 100f, 80f);
        attachDefaultWheels(mainBody);
    }

    @Override
    protected float getDampingRatio() {
        return 0.5f;
    }

    @Override
    public String getName() {
        return "Red Pickup";
    }

    /**
     * Red pickup has a single sprite
     *
     * @return Pickup Sprite
     */
    @Override
    public org.andengine.c.e.e getMainSprite() {
        return pickupSprite;
    }

    @Override
    public float[][] getWheelPositions() {
        final float wheelY = height - 30;
        // facing is -1 or 1 and mirrors the axle positions. With size 200 and facing 1, the
        // wheels sit at x 154 and 266; with -1, at 246 and 134. Both sit 30 below height.
        return new float[][]{new float[]{size - facing * 46,wheelY}, new float[]{size + facing * 66,wheelY}};
    }

    @Override
    public int getWheelSize() {
        return 30;
    }

    @Override
    public void setPosition(final float inputX, final float inputY) {}

    @Override
    public void setDirection(final int newDirection) {
        // A change of direction always gets one impulse, even above speedLimit, so reversing is
        // never blocked.
        if (newDirection != direction) {
            lastWheel.applyAngularImpulse(torque * newDirection);
            direction = newDirection;
            return;
        }

        // Repeating the same direction adds torque only while the wheel spins slower than
        // speedLimit, which caps the top speed.
        if (Math.abs(lastWheel.getAngularVelocity()) < speedLimit) {
            lastWheel.applyAngularImpulse(torque * newDirection);
            direction = newDirection;
        }
    }

    @Override
    public void setState(final int state) {}

    @Override
    public void reset() {
        destroyParts();
        world.a(mainBody);
        pickupSprite.E();
    }

    @Override
    public void onBeginContact(String s, Fixture fixture) {}

    @Override
    public void onEndContact(String s, Fixture fixture) {}

    @Override
    public void onTouch(org.andengine.c.e.f touchEvent) {}


    @Override
    public void onUpdate() {
        // Only the third control button is shown for the pickup.
        settings.setButtonsVisible(false,false,true,false);
    }

    @Override
    public void init() {}

    @Override
    public org.andengine.c.e.e getAuxSprite() {
        return pickupSprite;
    }
}
