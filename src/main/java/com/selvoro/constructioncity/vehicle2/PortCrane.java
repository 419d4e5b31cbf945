/*
 * Runs a port crane made of four bodies: a static base, an arm and forearm turned by motorised
 * revolute joints, and a magnetic hook on a weak-motor revolute joint. Movement input sets the two
 * motor speeds directly. The contact callbacks, touch handling, deferred detach through
 * PortCraneDetachTask and the per-update attach report follow the same flow as the helicopter,
 * sharing attachedBody and the package-private weldJoint and magnetSound.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.ISpecialObject;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;

import org.andengine.b.a_2;

public class PortCrane extends com.selvoro.constructioncity.vehicle.Vehicle implements ISpecialObject {
    private Body hookBody;
    /**
     * Package-private so PortCraneDetachTask can remove it and set it to null.
     */
    Joint weldJoint;
    /**
     * Set by onBeginContact for "object" fixtures, and cleared by onEndContact for the same body
     * or by init.
     */
    private Body attachedBody;
    private org.andengine.c.e.e baseSprite;
    private RevoluteJoint baseJoint;
    private RevoluteJoint armJoint;
    private org.andengine.c.e.e armSprite;
    private org.andengine.c.e.e forearmSprite;
    private org.andengine.c.e.e hookSprite;
    private Body armBody;
    private Body forearmBody;
    private a_2 handler;
    org.andengine.a.c.a_2 magnetSound;

    /**
     * Port crane is a vehicle with a static base, a motorised arm and forearm and a magnetic hook.
     *
     * @param x       Initial X location
     * @param y       Initial Y location
     * @param entityIndex Index of its entity tag in the level file
     * @param scene   Game scene object
     * @param world   Physics world object
     * @param handler Engine that runs the detach task
     * @param controlPanel Control panel
     * @param facing  -1 or 1, passed to the base vehicle
     * @param vbo     Vertex buffer object manager
     */
    public PortCrane(float x, float y, int entityIndex, GameScene scene, org.andengine.d.b.a.e world, a_2 handler, ControlPanel controlPanel, int facing, org.andengine.opengl.d.e vbo) {
        super(x, y, entityIndex, scene, world, controlPanel, facing, vbo);
        this.handler = handler;
        magnetSound = game.magnetSound;
        build();
    }

    @Override
    public float getRotationOffset() {
        return -120;
    }

    public void build() {
        baseSprite = new org.andengine.c.e.e(size, height, game.craneBaseRegion, vbo, org.andengine.opengl.b.d.a());
        baseSprite.c(true);
        armSprite = new org.andengine.c.e.e(size + 30.0f, height + 170.0f, game.craneArmRegion, vbo, org.andengine.opengl.b.d.a());
        armSprite.c(true);
        armSprite.g(90);
        // The forearm's y is taken from the arm sprite, so the arm sprite must be created first.
        forearmSprite = new org.andengine.c.e.e(size + 250.0f, armSprite.h_() + armSprite.k_() / 2, game.craneForearmRegion, vbo, org.andengine.opengl.b.d.a());
        forearmSprite.c(true);
        // The hook is placed from the forearm sprite, so that sprite must exist first.
        hookSprite = new org.andengine.c.e.e(forearmSprite.j_() - 10.0f + forearmSprite.k_() / 2, forearmSprite.h_() - 30.0f, game.craneHookRegion, vbo, org.andengine.opengl.b.d.a());
        hookSprite.c(true);

        // The base is static and anchors the whole arm chain.
        mainBody = org.andengine.d.b.a.d.a(world, baseSprite, BodyType.StaticBody, bodyFixture);
        armBody = org.andengine.d.b.a.d.a(world, armSprite, BodyType.DynamicBody, org.andengine.d.b.a.d.a(1.0f, 0.5f, 0.5f));
        forearmBody = org.andengine.d.b.a.d.a(world, forearmSprite, BodyType.DynamicBody, org.andengine.d.b.a.d.a(1.0f, 0.5f, 0.5f));
        hookBody = game.getBodyLoader().createBody("magnet2", hookSprite, BodyType.DynamicBody, world);
        hookBody.setUserData("1", this);
        // Fixture index 1 of the "magnet2" shape is labelled "magnet", so that shape needs at
        // least two fixtures.
        hookBody.getFixtureList().get(1).setUserData("magnet");
        // Only the three moving bodies get connectors; the static base body gets none.
        world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));
        world.a(new org.andengine.d.b.a.b(forearmSprite, forearmBody, true, true));
        world.a(new org.andengine.d.b.a.b(hookSprite, hookBody, true, true));
        draw(armSprite);
        draw(baseSprite);
        draw(forearmSprite);
        draw(hookSprite);
        // Each joint pivot is built from sprite coordinates divided by 32, so the joints depend on
        // the sprite positions set above.
        RevoluteJointDef baseDef = new RevoluteJointDef();
        baseDef.initialize(mainBody, armBody, new Vector2(armSprite.j_() / 32.0f, (armSprite.h_() - 135.0f) / 32.0f));
        baseDef.enableLimit = true;
        baseDef.upperAngle = org.andengine.e.f.a.b(45);
        baseDef.lowerAngle = org.andengine.e.f.a.b(-90);
        baseDef.enableMotor = true;
        baseDef.maxMotorTorque = 10000;
        // Speed 0 with a torque of 10000 makes the motor hold the arm still until setPosition
        // gives it a speed.
        baseDef.motorSpeed = 0;
        baseJoint = (RevoluteJoint) world.a(baseDef);
        RevoluteJointDef armDef = new RevoluteJointDef();
        armDef.initialize(armBody, forearmBody, new Vector2((forearmSprite.j_() - 220.0f) / 32.0f, forearmSprite.h_() / 32.0f));
        armDef.collideConnected = false;
        armDef.enableLimit = true;
        armDef.upperAngle = org.andengine.e.f.a.b(90);
        // Unlike the base and hook, the forearm may turn through a full turn and more below zero.
        armDef.lowerAngle = org.andengine.e.f.a.b(-360);
        armDef.enableMotor = true;
        armDef.maxMotorTorque = 10000;
        armDef.motorSpeed = 0;
        armJoint = (RevoluteJoint) world.a(armDef);
        RevoluteJointDef hookDef = new RevoluteJointDef();
        hookDef.initialize(forearmBody, hookBody, new Vector2(hookSprite.j_() / 32.0f, (hookSprite.h_() + 20.0f) / 32.0f));
        hookDef.collideConnected = false;
        hookDef.enableLimit = true;
        hookDef.upperAngle = org.andengine.e.f.a.b(90);
        hookDef.lowerAngle = org.andengine.e.f.a.b(-90);
        hookDef.enableMotor = true;
        // A torque of only 0.4 at speed 0 lightly resists the hook's swing instead of holding it,
        // so it hangs almost freely.
        hookDef.maxMotorTorque = 0.4f;
        hookDef.motorSpeed = 0;
        // The hook joint is not kept in a field; no method here changes it after creation.
        world.a(hookDef);
    }

    @Override
    public String getName() {
        return "Port Crane";
    }

    /**
     * @return forearm sprite
     */
    @Override
    public org.andengine.c.e.e getMainSprite() {
        return forearmSprite;
    }

    /**
     * Port crane has no wheel positions
     *
     * @return null
     */
    @Override
    public float[][] getWheelPositions() {
        return null;
    }

    @Override
    public void setDirection(final int newDirection) {
    }

    @Override
    public void setPosition(final float inputX, final float inputY) {
        // Speeds are set, not added: input x 1 gives a base speed of -0.1 and input y 1 gives an
        // arm speed of 0.2. Zero input sets both to 0, so the motors brake.
        baseJoint.setMotorSpeed(-inputX * 0.1f);
        armJoint.setMotorSpeed(0.2f * inputY);
    }

    @Override
    public void setState(final int state) {}

    @Override
    public void reset() {
        world.a(armBody);
        world.a(forearmBody);
        world.a(mainBody);
        world.a(hookBody);
        baseSprite.E();
        hookSprite.E();
        armSprite.E();
        forearmSprite.E();
    }

    @Override
    public void init() {
        // Clears only the target; any existing weld is left in place.
        attachedBody = null;
    }

    @Override
    public void onBeginContact(String s, Fixture fixture) {
        if (s.equals("object")) {
            attachedBody = fixture.getBody();
        }
    }

    @Override
    public void onEndContact(String s, Fixture fixture) {
        // Only the end of the target's own contact clears it.
        if (fixture.getBody() == attachedBody) {
            attachedBody = null;
        }
    }

    @Override
    public void onTouch(org.andengine.c.e.f touchEvent) {
        if (attachedBody != null && weldJoint == null) {
        	// Welds only when a target is touching and no weld exists yet; the result of 1 or 0 is
        	// reported through touchEvent.
        	attachToTarget();
        	touchEvent.c(1);
        } else {
        	if (weldJoint != null)
        		detachLater();
        	touchEvent.c(0);
        }
    }

    /**
     * Attach magnet to target
     */
    public void attachToTarget() {
        WeldJointDef def = new WeldJointDef();
        // The weld is anchored at the hook's current world centre, holding the target as it lies.
        def.initialize(hookBody, attachedBody, new Vector2(hookBody.getWorldCenter().x, hookBody.getWorldCenter().y - 0));
        def.collideConnected = false;
        weldJoint = world.a(def);
        game.playSound(magnetSound);
    }

    /**
     * Detach magnet later through the engine
     */
    public void detachLater() {
        // The task returns if weldJoint is already null, so repeated touches before it runs detach
        // only once.
        handler.a(new PortCraneDetachTask(this));
    }
    
    @Override
    public void onSpecialAction() {
        // Drops the reference without a world call and reports state 0 at once.
        weldJoint = null;
        settings.setAttachState(0);
    }

    @Override
    public void onUpdate() {
        // weldJoint is checked on every update, so the panel shows a weld until the detach task
        // has run.
        refreshAttachState();
        // The first and third control buttons are hidden for the crane.
        settings.setButtonsVisible(false, true, false, true);
    }

    private void refreshAttachState() {
        if (weldJoint == null) {
            settings.setAttachState(0);
        } else {
            settings.setAttachState(1);
        }
    }

    @Override
    public int getWheelSize() {
        return 0;
    }

    @Override
    public org.andengine.c.e.e getAuxSprite() {
        // Returns the base, while getMainSprite returns the forearm.
        return baseSprite;
    }
}
