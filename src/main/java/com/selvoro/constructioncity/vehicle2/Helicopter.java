/*
 * Runs a helicopter vehicle whose magnet hangs from the body on a Box2D rope joint and can weld
 * itself to an object it touches. The constructor builds one of two mirrored layouts, chosen by
 * facing. Contact callbacks keep attachedBody as the current target. A touch either welds the
 * magnet to that target or queues a HelicopterDetachTask on the handler, and that task removes the
 * weld later. weldJoint and magnetSound are package-private so the task can read them, and
 * onUpdate reports whether a weld exists to the settings panel on every update.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.ISpecialObject;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.JointOverlay;

import org.andengine.c.e.a_2;

public class Helicopter extends com.selvoro.constructioncity.vehicle.Vehicle implements ISpecialObject {

    private org.andengine.c.a.f rotorLoop;
    private org.andengine.c.e.e skidSprite;
    private a_2 cabinSprite;
    private Body magnetBody;
    private org.andengine.c.e.e bodySprite;
    private org.andengine.c.e.e magnetSprite;
    private RopeJoint ropeJoint;
    /**
     * Mirrors the rope joint's max length and starts at 1.0 to match def.maxLength; setState
     * changes both together.
     */
    private float ropeLength = 1.0f;
    /**
     * Reused for every impulse in setPosition.
     */
    private Vector2 tmpVector;
    private JointOverlay ropeHelper;
    private org.andengine.b.a_2 handler;
    /**
     * Last body whose contact reported "object"; it stays set until that same body's contact ends.
     */
    private Body attachedBody;
    org.andengine.a.c.a_2 magnetSound;
    /**
     * Package-private because HelicopterDetachTask removes this joint and clears it.
     */
    Joint weldJoint;
    private int ropeColorMode;
    /**
     * Set on the first non-zero movement input and never cleared in this class.
     */
    private boolean liftStarted;
	private org.andengine.a.c.a_2 loopSound;

    /**
     * Helicopter carrying a magnet on a rope that can weld itself to touched objects
     *
     * @param x       Initial X location
     * @param y       Initial Y location
     * @param entityIndex Index of its entity tag in the level file
     * @param ropeColorMode Colour mode passed to the rope overlay
     * @param scene   Game scene object
     * @param world   Physics world object
     * @param handler Engine that runs the detach task
     * @param controlPanel Control panel
     * @param facing  -1 or 1, picks the layout
     * @param vbo     Vertex buffer object manager
     */
    public Helicopter(final float x, final float y, final int entityIndex, int ropeColorMode, final GameScene scene, final org.andengine.d.b.a.e world, final org.andengine.b.a_2 handler, final ControlPanel controlPanel, final int facing, final org.andengine.opengl.d.e vbo) {
        super(x, y, entityIndex, scene, world, controlPanel, facing, vbo);
        this.handler = handler;
        magnetSound = game.magnetSound;
        this.ropeColorMode = ropeColorMode;
        loopSound = game.helicopterSound;
        loopSound.a(true);
        // facing comes from the base vehicle, so the layout is chosen after the super constructor
        // has run.
        initVariant();
    }

    /**
     * Only facing -1 and 1 build anything; the two variants are mirrored layouts. Any other
     * value builds no sprites, bodies or rope.
     */
    public void initVariant() {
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
        bodySprite = new org.andengine.c.e.e(size, height, game.helicopterBodyRegion, vbo, org.andengine.opengl.b.d.a());
        bodySprite.c(true);
        skidSprite = new org.andengine.c.e.e(185.0f, 38.0f, game.helicopterSkidRegion, vbo, org.andengine.opengl.b.d.a());
        skidSprite.c(true);
        rotorLoop = new org.andengine.c.a.f(new org.andengine.c.a.j(0.5f, 0, 360));
        cabinSprite = new a_2(53, 76, game.helicopterCabinRegion, vbo, org.andengine.opengl.b.d.a());
        cabinSprite.c(true);
        // The main body must exist before the magnet sprite is placed from its world centre and
        // before the rope joint references it.
        mainBody = game.getBodyLoader().createBody("heli1", bodySprite, BodyType.DynamicBody, world);
        // With rotation fixed, the rope anchor at (-0.5, -0.5) keeps the same offset from the body
        // whatever the input.
        mainBody.setFixedRotation(true);
        world.a(new org.andengine.d.b.a.b(bodySprite, mainBody, true, true));
        magnetSprite = new org.andengine.c.e.e(mainBody.getWorldCenter().x * 32, height - 50, game.magnetRegion, vbo, org.andengine.opengl.b.d.a());
        magnetSprite.c(true);
        magnetBody = game.getBodyLoader().createBody("magnet1", magnetSprite, BodyType.DynamicBody, world);
        // Fixture index 1 is labelled "magnet", so the "magnet1" shape must load with at least two
        // fixtures or get(1) fails.
        magnetBody.setUserData("1", this);
        magnetBody.getFixtureList().get(1).setUserData("magnet");
        // Damping of 0.6 slows the magnet's swing on the rope.
        magnetBody.setLinearDamping(0.6f);
        magnetBody.setAngularDamping(0.6f);
        world.a(new org.andengine.d.b.a.b(magnetSprite, magnetBody));
        RopeJointDef def = new RopeJointDef();
        def.bodyA = mainBody;
        def.bodyB = magnetBody;
        def.localAnchorA.set(-0.5f, -0.5f);
        def.localAnchorB.set(0, 0.2f);
        // The helicopter and magnet do not collide with each other, so the short rope cannot push
        // them apart.
        def.collideConnected = false;
        // The magnet starts 1.0 from the anchor, the same as ropeLength.
        def.maxLength = 1.0f;
        ropeJoint = (RopeJoint) world.a(def);
        ropeHelper = new JointOverlay(ropeJoint, vbo, ropeColorMode);
        draw(ropeHelper.getLine());
        tmpVector = new Vector2(0, 0);
        draw(bodySprite);
        bodySprite.d(skidSprite);
        renderer.b(skidSprite);
        bodySprite.d(cabinSprite);
        renderer.b(cabinSprite);
        draw(magnetSprite);
	}
	
	/**
	 * Same steps as buildVariantOne, with these differences: the extra bodySprite.f(true) call,
	 * skid x 15 instead of 185, cabin x 145 instead of 53, the "heli2" shape and the rope anchor
	 * at x +0.5 instead of -0.5.
	 */
	private void buildVariantTwo() {
        bodySprite = new org.andengine.c.e.e(size, height, game.helicopterBodyRegion, vbo, org.andengine.opengl.b.d.a());
        bodySprite.c(true);
        bodySprite.f(true);
        skidSprite = new org.andengine.c.e.e(15.0f, 38.0f, game.helicopterSkidRegion, vbo, org.andengine.opengl.b.d.a());
        skidSprite.c(true);
        rotorLoop = new org.andengine.c.a.f(new org.andengine.c.a.j(0.5f, 0, 360));
        cabinSprite = new a_2(145, 76, game.helicopterCabinRegion, vbo, org.andengine.opengl.b.d.a());
        cabinSprite.c(true);
        mainBody = game.getBodyLoader().createBody("heli2", bodySprite, BodyType.DynamicBody, world);
        mainBody.setFixedRotation(true);
        world.a(new org.andengine.d.b.a.b(bodySprite, mainBody, true, true));
        magnetSprite = new org.andengine.c.e.e(mainBody.getWorldCenter().x * 32, height - 50, game.magnetRegion, vbo, org.andengine.opengl.b.d.a());
        magnetSprite.c(true);
        magnetBody = game.getBodyLoader().createBody("magnet1", magnetSprite, BodyType.DynamicBody, world);
        magnetBody.setUserData("1", this);
        magnetBody.getFixtureList().get(1).setUserData("magnet");
        magnetBody.setLinearDamping(0.6f);
        magnetBody.setAngularDamping(0.6f);
        world.a(new org.andengine.d.b.a.b(magnetSprite, magnetBody));
        RopeJointDef def = new RopeJointDef();
        def.bodyA = mainBody;
        def.bodyB = magnetBody;
        def.localAnchorA.set(0.5f, -0.5f);
        def.localAnchorB.set(0, 0.2f);
        def.collideConnected = false;
        def.maxLength = 1.0f;
        ropeJoint = (RopeJoint) world.a(def);
        ropeHelper = new JointOverlay(ropeJoint, vbo, ropeColorMode);
        draw(ropeHelper.getLine());
        tmpVector = new Vector2(0, 0);
        draw(bodySprite);
        bodySprite.d(skidSprite);
        renderer.b(skidSprite);
        bodySprite.d(cabinSprite);
        renderer.b(cabinSprite);
        draw(magnetSprite);
	}
	
	@Override
	public float getRotationOffset() {
		return -120;
	}

    @Override
    public String getName() {
        return "Helicopter";
    }

    /**
     * @return helicopter body sprite
     */
    @Override
    public org.andengine.c.e.e getMainSprite() {
        return bodySprite;
    }

    /**
     * Helicopter has no wheel positions
     *
     * @return null
     */
    @Override
    public float[][] getWheelPositions() {
        return null;
    }

	@Override
	public void onTouch(final org.andengine.c.e.f touchEvent) {
        // With a current contact target and no weld, a touch welds it and reports 1. Otherwise any
        // existing weld is queued for removal and 0 is reported.
        if (attachedBody != null && weldJoint == null) {
        	// The weld is created at once, so a touch during the same contact switches straight to
        	// the weld state.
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
        final WeldJointDef def = new WeldJointDef();
        // The anchor is the magnet's current world centre (the "- 0" leaves y unchanged), so the
        // target is held in the pose it has at the moment of the touch.
        def.initialize(magnetBody, attachedBody, new Vector2(magnetBody.getWorldCenter().x, magnetBody.getWorldCenter().y - 0));
        def.collideConnected = false;
        weldJoint = world.a(def);
        game.playSound(magnetSound);
    }

    /**
     * Detach magnet later through the engine
     */
    public void detachLater() {
        // The task returns early if weldJoint is already null, so several touches before it runs
        // remove the weld only once.
        handler.a(new HelicopterDetachTask(this));
    }
    
    @Override
    public void setPosition(final float inputX, final float inputY) {
        // The first non-zero input drops gravity scale to 0.02, which lets the small impulses lift
        // the body; a zero input never starts the lift.
        if (!liftStarted && (inputY != 0 || inputX != 0)) {
            mainBody.setGravityScale(0.02f);
            liftStarted = true;
            cabinSprite.a(new long[]{40, 40, 40, 40, 40, 40}, true);
            skidSprite.a(rotorLoop);
        }

        // Vertical input is weighted 2.5 times horizontal: input (1, 1) gives an impulse of (2,
        // 5). Applying it at the world centre adds no spin.
        mainBody.applyLinearImpulse(tmpVector.set(2.0f * inputX, 5.0f * inputY), mainBody.getWorldCenter());
    }

    @Override
    public void setState(final int state) {
        // The change is -0.03 * state, so state 1 shortens the rope and -1 lengthens it.
        // Shortening stops once the length is at most 0.5; from 1.0 the seventeenth step reaches
        // 0.49, and further shortening is refused. Lengthening is not checked here.
        if (!(state == 1 && ropeLength <= 0.5f)) {
            ropeJoint.setMaxLength(ropeLength += -0.03f * state);
        }
    }

    @Override
    public void reset() {
        world.a(magnetBody);
        world.a(mainBody);
        cabinSprite.E();
        skidSprite.E();
        bodySprite.E();
        magnetSprite.E();
        ropeHelper.clear();
    }

    @Override
    public void init() {}

    @Override
    public void onBeginContact(String s, Fixture fixture) {
        // Only fixtures labelled "object" become targets, and a new contact replaces the previous
        // target.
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
    public void onSpecialAction() {
        // Clears the reference without a world call, then reports state 0 at once.
        weldJoint = null;
        settings.setAttachState(0);
    }

    @Override
    public void onUpdate() {
        refreshAttachState();
        // The third button is hidden; the others are shown on every update.
        settings.setButtonsVisible(true, true, false, true);

    }

    private void refreshAttachState() {
        if (weldJoint == null) {
            settings.setAttachState(0);
        } else {
            settings.setAttachState(1);
        }
    }

    @Override
    public boolean isStable() {
        // Only horizontal speed counts, so the helicopter can rise or fall quickly and still be
        // stable.
        return Math.abs(mainBody.getLinearVelocity().x) <= 0.5f;
    }

    @Override
    public int getWheelSize() {
        return 0;
    }

    @Override
    public org.andengine.c.e.e getAuxSprite() {
        return bodySprite;
    }
}
