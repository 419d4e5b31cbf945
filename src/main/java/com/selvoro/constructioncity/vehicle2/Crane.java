/*
 * Builds a telescopic crane that is mirrored by facing and runs its grab-and-release cycle. The
 * constructor stores the handler and variant, then build() picks buildLeft or buildRight. Each of
 * those creates the hook, three boom sections and the cabin body. It links them with a rope, a
 * revolute boom joint and two prismatic slides, then attaches wheels. setPosition drives the boom
 * and slide motors, and setState shortens or lengthens the rope. A contact reported as "object"
 * sets grabbedBody as the grab candidate. onTouch then either pins it with a new revolute joint or
 * queues a CraneUnhookTask, which shares grabJoint with this class and clears it when it runs.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.ISpecialObject;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.JointOverlay;
import com.selvoro.constructioncity.vehicle.Vehicle;

import org.andengine.b.a_2;

/**
 * A telescopic crane. Its boom can be raised and extended, and its hook can grab objects it touches.
 */
public class Crane extends Vehicle implements ISpecialObject {
    /**
     * Both slide joints receive the same speed from setPosition; this one links section one to
     * section two, and the second links section two to section three.
     */
    private PrismaticJoint firstSlideJoint;
    private PrismaticJoint secondSlideJoint;
    /**
     * Its max length is rewritten from ropeLength on every setState call.
     */
    private RopeJoint hookRope;
    private Body hookBody;
    /**
     * Grab candidate: set by onBeginContact for an "object" contact and cleared when that body's
     * contact ends or by init; grab() reads it, so it must be non-null there.
     */
    private Body grabbedBody;
    /**
     * Package-private so CraneUnhookTask can read and clear it; non-null means an object is held,
     * which updateControlState reports as action state 1.
     */
    Joint grabJoint;
    private JointOverlay ropeOverlay;
    private org.andengine.c.e.e cabin;
    private org.andengine.c.e.e hookSprite;
    private org.andengine.c.e.e sectionOneSprite;
    private org.andengine.c.e.e sectionTwoSprite;
    private org.andengine.c.e.e sectionThreeSprite;
    private Body sectionOneBody;
    private Body sectionTwoBody;
    private Body sectionThreeBody;
    private RevoluteJoint boomJoint;
    /**
     * Starts at 1 to match the rope's initial maxLength in build, because setState steps from this
     * field and never reads the joint back.
     */
    private float ropeLength = 1f;
    private a_2 handler;
    private int variant;
    /** Sound played when the crane hooks or unhooks an object */
    org.andengine.a.c.a_2 hookSound;

    public Crane(final float posX, final float posY, final int entityIndex, final GameScene game,
            final org.andengine.d.b.a.e world, final ControlPanel controlPanel, final a_2 handler,
            final int facing, final int variant, final org.andengine.opengl.d.e vbo) {
        super(posX, posY, entityIndex, 12, 10f, game, world, controlPanel, facing, vbo);
        this.handler = handler;
        // variant must be set before build() below, since build passes it to the JointOverlay.
        this.variant = variant;
        hookSound = this.game.craneSound;
        build();
    }

    /**
     * Only facing -1 or 1 builds anything; any other value leaves every part and joint field null,
     * so later calls such as setPosition or reset would hit a NullPointerException.
     */
    public void build() {
        switch (facing) {
            case -1:
                buildLeft();
                break;
            case 1:
                buildRight();
                break;
            default:
                break;
        }
    }

    /**
     * Left-facing layout: parts sit at negative x offsets from posX, the boom limits come from 0
     * and -90, and both slides travel through negative translations; buildRight mirrors each
     * offset and range.
     */
    private void buildLeft() {
        cabin = new org.andengine.c.e.e(posX, posY, game.craneCabinRegion, vbo, org.andengine.opengl.b.d.a());
        cabin.c(true);

        sectionOneSprite = new org.andengine.c.e.e(posX - 50, posY + 30, game.craneSectionOneRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionOneSprite.c(true);

        sectionTwoSprite = new org.andengine.c.e.e(posX - 85, posY + 30, game.craneSectionTwoRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionTwoSprite.c(true);

        sectionThreeSprite = new org.andengine.c.e.e(posX - 120, posY + 30, game.craneSectionThreeRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionThreeSprite.c(true);

        hookSprite = new org.andengine.c.e.e(posX - 222, sectionThreeSprite.h_() - 50, game.craneHookRegion, vbo,
                org.andengine.opengl.b.d.a());
        hookSprite.c(true);
        // The hook is loaded from the "hook" shape; the get(1) below needs that shape to have at
        // least two fixtures, or the lookup fails.
        hookBody = game.getBodyLoader().createBody("hook", hookSprite, BodyType.DynamicBody, world);
        hookBody.setUserData("1", this);
        // Marks the hook's second fixture as the magnet
        hookBody.getFixtureList().get(1).setUserData("magnet");
        // Equal linear and angular damping of 0.6 slows the hook's swinging and spinning on the
        // rope.
        hookBody.setLinearDamping(0.6f);
        hookBody.setAngularDamping(0.6f);
        world.a(new org.andengine.d.b.a.b(hookSprite, hookBody));

        // One FixtureDef is shared by all three sections, so they get identical settings.
        final FixtureDef sectionFixture = org.andengine.d.b.a.d
                .a(0.5f, 0.5f, 0.5f, false, (short) 8, (short) 129, (short) 0);
        sectionOneBody = org.andengine.d.b.a.d.a(world, sectionOneSprite, BodyType.DynamicBody,
                sectionFixture);
        sectionTwoBody = org.andengine.d.b.a.d.a(world, sectionTwoSprite, BodyType.DynamicBody,
                sectionFixture);
        sectionThreeBody = org.andengine.d.b.a.d.a(world, sectionThreeSprite, BodyType.DynamicBody,
                sectionFixture);

        // The rope runs from local (-3.25, 0) on section three to 0.5 above the hook's origin;
        // collideConnected true lets the hook still collide with section three.
        final RopeJointDef ropeHook = new RopeJointDef();
        ropeHook.bodyA = sectionThreeBody;
        ropeHook.bodyB = hookBody;
        ropeHook.localAnchorA.set(-3.25f, 0f);
        ropeHook.localAnchorB.set(0f, 0.5f);
        ropeHook.collideConnected = true;
        ropeHook.maxLength = 1f;
        hookRope = (RopeJoint) world.a(ropeHook);

        world.a(new org.andengine.d.b.a.b(sectionOneSprite, sectionOneBody, true, true));
        world.a(new org.andengine.d.b.a.b(sectionTwoSprite, sectionTwoBody, true, true));
        world.a(new org.andengine.d.b.a.b(sectionThreeSprite, sectionThreeBody, true, true));

        // The cabin body is created after the sections and becomes mainBody, the base for the boom
        // joint and for the wheels attached at the end.
        mainBody = game.getBodyLoader().createBody("telescopic1", cabin, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(cabin, mainBody, true, true));

        final RevoluteJointDef boom = new RevoluteJointDef();
        // The pivot is 117 to the right of sectionOneSprite.j_() before dividing by 32; buildRight
        // uses -117.
        boom.initialize(mainBody, sectionOneBody,
                new Vector2((sectionOneSprite.j_() + 117) / 32, sectionOneSprite.h_() / 32));
        boom.enableLimit = true;
        // Limits are built from 0 and -90 through the same helper; buildRight uses 90 and 0,
        // mirroring the swing range.
        boom.upperAngle = org.andengine.e.f.a.b(0f);
        boom.lowerAngle = org.andengine.e.f.a.b(-90f);
        // A zero motor speed with a 10000 torque cap holds the boom in place until setPosition
        // gives it a speed.
        boom.enableMotor = true;
        boom.maxMotorTorque = 10000f;
        boom.motorSpeed = 0f;
        boomJoint = (RevoluteJoint) world.a(boom);

        final PrismaticJointDef slideJointOne = new PrismaticJointDef();
        // Slides section two along the world x axis (1, 0) relative to section one, anchored half
        // of sectionTwoSprite.k_() to the right of its j_().
        slideJointOne.initialize(sectionOneBody, sectionTwoBody,
                new Vector2((sectionTwoSprite.j_() + sectionTwoSprite.k_() / 2) / 32,
                        sectionTwoSprite.h_() / 32), new Vector2(1f, 0f));
        // collideConnected false stops each pair of neighbouring sections from colliding with each
        // other.
        slideJointOne.collideConnected = false;
        slideJointOne.enableMotor = true;
        slideJointOne.maxMotorForce = 10000f;
        slideJointOne.motorSpeed = 0f;
        slideJointOne.enableLimit = true;
        // Travel is limited to [-5, 0] here and [-5.2, 0] for the second slide; buildRight uses
        // [0, 5] and [0, 5.2].
        slideJointOne.lowerTranslation = -5f;
        slideJointOne.upperTranslation = 0f;
        firstSlideJoint = (PrismaticJoint) world.a(slideJointOne);

        final PrismaticJointDef slideJointTwo = new PrismaticJointDef();
        slideJointTwo.initialize(sectionTwoBody, sectionThreeBody,
                new Vector2((sectionThreeSprite.j_() + sectionThreeSprite.k_() / 2) / 32,
                        sectionThreeSprite.h_() / 32), new Vector2(1f, 0f));
        slideJointTwo.collideConnected = false;
        slideJointTwo.enableMotor = true;
        slideJointTwo.maxMotorForce = 10000f;
        slideJointTwo.motorSpeed = 0f;
        slideJointTwo.enableLimit = true;
        slideJointTwo.lowerTranslation = -5.2f;
        slideJointTwo.upperTranslation = 0f;
        secondSlideJoint = (PrismaticJoint) world.a(slideJointTwo);

        // Created only after hookRope exists, because the overlay is given that joint.
        ropeOverlay = new JointOverlay(hookRope, vbo, variant);

        draw(ropeOverlay.getLine());
        draw(sectionThreeSprite);
        draw(sectionTwoSprite);
        draw(sectionOneSprite);
        draw(cabin);
        draw(hookSprite);

        // The cabin and sections carry only "1", while the hook above was also given this crane.
        mainBody.setUserData("1");
        sectionOneBody.setUserData("1");
        sectionTwoBody.setUserData("1");
        sectionThreeBody.setUserData("1");

        // The wheels
        attachDefaultWheels(mainBody);
    }

    /**
     * Mirror of buildLeft: positive offsets, -117 for the boom pivot, a rope anchor at local
     * (3.25, 0), and boom and slide ranges of [0, 90], [0, 5] and [0, 5.2]; every sprite except
     * the hook also gets f(true).
     */
    private void buildRight() {
        cabin = new org.andengine.c.e.e(posX, posY, game.craneCabinRegion, vbo, org.andengine.opengl.b.d.a());
        cabin.c(true);
        cabin.f(true);

        sectionOneSprite = new org.andengine.c.e.e(posX + 50, posY + 30, game.craneSectionOneRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionOneSprite.c(true);
        sectionOneSprite.f(true);

        sectionTwoSprite = new org.andengine.c.e.e(posX + 85, posY + 30, game.craneSectionTwoRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionTwoSprite.c(true);
        sectionTwoSprite.f(true);

        sectionThreeSprite = new org.andengine.c.e.e(posX + 120, posY + 30, game.craneSectionThreeRegion, vbo,
                org.andengine.opengl.b.d.a());
        sectionThreeSprite.c(true);
        sectionThreeSprite.f(true);

        hookSprite = new org.andengine.c.e.e(posX + 222, sectionThreeSprite.h_() - 50, game.craneHookRegion, vbo,
                org.andengine.opengl.b.d.a());
        hookSprite.c(true);
        hookBody = game.getBodyLoader().createBody("hook", hookSprite, BodyType.DynamicBody, world);
        hookBody.setUserData("1", this);
        // Marks the hook's second fixture as the magnet
        hookBody.getFixtureList().get(1).setUserData("magnet");
        hookBody.setLinearDamping(0.6f);
        hookBody.setAngularDamping(0.6f);
        world.a(new org.andengine.d.b.a.b(hookSprite, hookBody));

        final FixtureDef sectionFixture = org.andengine.d.b.a.d
                .a(0.5f, 0.5f, 0.5f, false, (short) 8, (short) 129, (short) 0);
        sectionOneBody = org.andengine.d.b.a.d.a(world, sectionOneSprite, BodyType.DynamicBody,
                sectionFixture);
        sectionTwoBody = org.andengine.d.b.a.d.a(world, sectionTwoSprite, BodyType.DynamicBody,
                sectionFixture);
        sectionThreeBody = org.andengine.d.b.a.d.a(world, sectionThreeSprite, BodyType.DynamicBody,
                sectionFixture);

        final RopeJointDef ropeHook = new RopeJointDef();
        ropeHook.bodyA = sectionThreeBody;
        ropeHook.bodyB = hookBody;
        ropeHook.localAnchorA.set(3.25f, 0f);
        ropeHook.localAnchorB.set(0f, 0.5f);
        ropeHook.collideConnected = true;
        ropeHook.maxLength = 1f;
        hookRope = (RopeJoint) world.a(ropeHook);

        world.a(new org.andengine.d.b.a.b(sectionOneSprite, sectionOneBody, true, true));
        world.a(new org.andengine.d.b.a.b(sectionTwoSprite, sectionTwoBody, true, true));
        world.a(new org.andengine.d.b.a.b(sectionThreeSprite, sectionThreeBody, true, true));

        mainBody = game.getBodyLoader().createBody("telescopic2", cabin, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(cabin, mainBody, true, true));

        final RevoluteJointDef boom = new RevoluteJointDef();
        boom.initialize(mainBody, sectionOneBody,
                new Vector2((sectionOneSprite.j_() - 117) / 32, sectionOneSprite.h_() / 32));
        boom.enableLimit = true;
        boom.upperAngle = org.andengine.e.f.a.b(90f);
        boom.lowerAngle = org.andengine.e.f.a.b(0f);

        boom.enableMotor = true;
        boom.maxMotorTorque = 10000f;
        boom.motorSpeed = 0f;
        boomJoint = (RevoluteJoint) world.a(boom);

        final PrismaticJointDef slideJointOne = new PrismaticJointDef();
        slideJointOne.initialize(sectionOneBody, sectionTwoBody,
                new Vector2((sectionTwoSprite.j_() - sectionTwoSprite.k_() / 2) / 32,
                        sectionTwoSprite.h_() / 32), new Vector2(1f, 0f));
        slideJointOne.collideConnected = false;
        slideJointOne.enableMotor = true;
        slideJointOne.maxMotorForce = 10000f;
        slideJointOne.motorSpeed = 0f;
        slideJointOne.enableLimit = true;
        slideJointOne.lowerTranslation = 0f;
        slideJointOne.upperTranslation = 5f;
        firstSlideJoint = (PrismaticJoint) world.a(slideJointOne);

        final PrismaticJointDef slideJointTwo = new PrismaticJointDef();
        slideJointTwo.initialize(sectionTwoBody, sectionThreeBody,
                new Vector2((sectionThreeSprite.j_() - sectionThreeSprite.k_() / 2) / 32,
                        sectionThreeSprite.h_() / 32), new Vector2(1f, 0f));
        slideJointTwo.collideConnected = false;
        slideJointTwo.enableMotor = true;
        slideJointTwo.maxMotorForce = 10000f;
        slideJointTwo.motorSpeed = 0f;
        slideJointTwo.enableLimit = true;
        slideJointTwo.lowerTranslation = -0f;
        slideJointTwo.upperTranslation = 5.2f;
        secondSlideJoint = (PrismaticJoint) world.a(slideJointTwo);

        ropeOverlay = new JointOverlay(hookRope, vbo, variant);

        draw(ropeOverlay.getLine());
        draw(sectionThreeSprite);
        draw(sectionTwoSprite);
        draw(sectionOneSprite);
        draw(cabin);
        draw(hookSprite);

        mainBody.setUserData("1");
        sectionOneBody.setUserData("1");
        sectionTwoBody.setUserData("1");
        sectionThreeBody.setUserData("1");

        // The wheels
        attachDefaultWheels(mainBody);
    }

    @Override
    public String getName() {
        return "Crane";
    }

    /**
     * Five wheels, all at posY - 35; each x offset is multiplied by facing, so facing 1 gives
     * posX+100, -7, +32, -63, -103 and facing -1 gives posX-100, +7, -32, +63, +103.
     */
    @Override
    public float[][] getWheelPositions() {
        final float y = posY - 35;
        final float[][] pos = {{posX + facing * 100, y}, {posX - facing * 7, y},
                {posX + facing * 32, y}, {posX - facing * 63, y},
                {posX - facing * 103, y}};
        return pos;
    }

    /**
     * Section three, the one carrying the rope, is the main sprite, while getAuxSprite returns the
     * cabin.
     */
    @Override
    public org.andengine.c.e.e getMainSprite() {
        return sectionThreeSprite;
    }

    /**
     * The boom speed is divided by 6 and signed by facing, so boomMotor 3 with facing -1 gives
     * -0.5. slideMotor goes unscaled to both slides, so a positive value pushes toward the upper
     * limit in either facing: 0 on the left, 5 and 5.2 on the right.
     */
    @Override
    public void setPosition(final float slideMotor, final float boomMotor) {
        boomJoint.setMotorSpeed(boomMotor / 6f * facing);
        firstSlideJoint.setMotorSpeed(slideMotor);
        secondSlideJoint.setMotorSpeed(slideMotor);
    }

    /**
     * After destroyParts, hands the cabin, all three sections and the hook to world.a, calls E()
     * on each matching sprite, and clears the rope overlay.
     */
    @Override
    public void reset() {
        destroyParts();
        world.a(mainBody);
        world.a(sectionOneBody);
        world.a(sectionTwoBody);
        world.a(sectionThreeBody);
        world.a(hookBody);

        cabin.E();
        hookSprite.E();
        sectionOneSprite.E();
        sectionTwoSprite.E();
        sectionThreeSprite.E();

        ropeOverlay.clear();
    }

    /**
     * Only contacts tagged "object" change the candidate, and a newer one replaces the older; data
     * must be non-null, since equals is called on it.
     */
    @Override
    public void onBeginContact(final String data, final Fixture fixture) {
        if (data.equals("object")) {
            grabbedBody = fixture.getBody();
        }
    }

    @Override
    public void onEndContact(final String data, final Fixture fixture) {
        // Only the end of the candidate's own contact clears it.
        if (fixture.getBody() == grabbedBody) {
            grabbedBody = null;
        }
    }

    /**
     * Grabs only when a candidate exists and nothing is held, passing 1 to the button; otherwise
     * it releases anything held and passes 0, the same values updateControlState gives the control
     * panel.
     */
    @Override
    public void onTouch(final org.andengine.c.e.f button) {
        if (grabbedBody != null && grabJoint == null) {
            grab();
            button.c(1);
        } else {
            if (grabJoint != null) {
                // release() only queues the task, so grabJoint stays non-null until the task runs;
                // a touch in between takes this branch again.
                release();
            }
            button.c(0);
        }
    }

    /**
     * Attach the grabbed object to the hook.
     */
    public void grab() {
        // Pins the object with a revolute joint whose limits come from 45 and -45, so it can swing
        // only within that range. The zero-speed motor with a 10000 torque cap resists that swing.
        final RevoluteJointDef hook = new RevoluteJointDef();
        // The anchor sits below the hook's world centre by hookSprite.k() / 2 / 32.
        hook.initialize(hookBody, grabbedBody,
                new Vector2(hookBody.getWorldCenter().x, hookBody.getWorldCenter().y
                        - hookSprite.k() / 2 / 32));
        hook.collideConnected = false;
        hook.enableLimit = true;
        hook.upperAngle = org.andengine.e.f.a.b(45f);
        hook.lowerAngle = org.andengine.e.f.a.b(-45f);
        hook.enableMotor = true;
        hook.maxMotorTorque = 10000f;
        hook.motorSpeed = 0f;
        // Once grabJoint is set, the next onTouch releases, and updateControlState reports 1.
        grabJoint = world.a(hook);

        game.playSound(hookSound);

    }

    /**
     * Release grabbed object.
     */
    public void release() {
        // The unhook is deferred through handler as a CraneUnhookTask. That task checks grabJoint,
        // plays the sound, passes the joint to world.a and then clears it.
        handler.a(new CraneUnhookTask(this));
    }

    /**
     * Each call adds -0.03 × state to ropeLength, so state 1 shortens, -1 lengthens, and 0
     * rewrites the same value. Shortening stops once the length is 0.5 or below. From 1, sixteen
     * steps reach about 0.52, a seventeenth gives about 0.49, and further state 1 calls change
     * nothing.
     */
    @Override
    public void setState(final int state) {
        if (!(state == 1 && ropeLength <= 0.5f)) {
            ropeLength = ropeLength + -0.03f * state;
            hookRope.setMaxLength(ropeLength);
        }
    }

    /**
     * Refreshes the action state from grabJoint on every call, then passes true for all four
     * visibility flags; Tipper passes false for the first two.
     */
    @Override
    public void onUpdate() {
        updateControlState();
        controlPanel.updateVisibility(true, true, true, true);
    }

    private void updateControlState() {
        if (grabJoint == null) {
            controlPanel.setActionState(0);
        } else {
            controlPanel.setActionState(1);
        }
    }

    @Override
    public org.andengine.c.e.e getAuxSprite() {
        return cabin;
    }

    @Override
    public int getWheelSize() {
        return 35;
    }

    /**
     * Clears grabJoint and sets action state 0 directly; unlike CraneUnhookTask, it plays no sound
     * and does not pass the joint to world.a.
     */
    @Override
    public void onSpecialAction() {
        grabJoint = null;
        controlPanel.setActionState(0);
    }

    @Override
    protected float getDampingRatio() {
        return 0.3f;
    }

    /**
     * Clears only the grab candidate; grabJoint and ropeLength keep their values.
     */
    @Override
    public void init() {
        grabbedBody = null;
    }

}
