/*
 * Builds a tipping truck from a cabin body and a hinged bed body, mirrored by facing, and lets
 * setPosition drive the bed hinge motor. The constructor calls build(), which picks buildLeft or
 * buildRight. Each of those loads both bodies, joins them with a limited motorised revolute joint,
 * draws the sprites and attaches wheels. Unlike Crane, it has no grab logic: its contact, touch,
 * state and init methods do nothing. reset hands its two bodies and sprites on after destroyParts.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.vehicle.Chassis;

/**
 * Represents a tipping truck. The rear can be tilted to tip.
 */
public class Tipper extends Chassis {

    private org.andengine.c.e.e truckSprite;
    private org.andengine.c.e.e bedSprite;
    private Body bedBody;
    /**
     * The only joint driven at runtime; setPosition writes its motor speed.
     */
    private RevoluteJoint bedHinge;

    public Tipper(final float posX, final float posY, final int entityIndex, final GameScene game,
            final org.andengine.d.b.a.e world, final ControlPanel controlPanel,
            final int facing, final org.andengine.opengl.d.e vbo) {
        super(posX, posY, entityIndex, 15, 10, game, world, controlPanel, facing, vbo);
        build();
    }

    /**
     * A facing other than -1 or 1 builds nothing and leaves all four part fields null.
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
     * Left-facing: the bed sits at posX + 45, the hinge is 80 to the right of bedSprite.j_(), and
     * its limits come from 0 and -90; buildRight negates the offsets and uses 90 and 0.
     */
    private void buildLeft() {
        truckSprite = new org.andengine.c.e.e(posX, posY, game.tipperTruckRegion, vbo, org.andengine.opengl.b.d.a());
        truckSprite.c(true);

        bedSprite = new org.andengine.c.e.e(posX + 45, posY + 7, game.tipperBedRegion, vbo,
                org.andengine.opengl.b.d.a());
        bedSprite.c(true);

        mainBody = game.getBodyLoader().createBody("tipperTruck1", truckSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(truckSprite, mainBody, true, true));

        bedBody = game.getBodyLoader().createBody("tipper1", bedSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(bedSprite, bedBody, true, true));

        final RevoluteJointDef tipperHinge = new RevoluteJointDef();
        tipperHinge.initialize(mainBody, bedBody,
                new Vector2((bedSprite.j_() + 80) / 32, (bedSprite.h_() - bedSprite.k() / 2) / 32));
        tipperHinge.enableLimit = true;
        tipperHinge.upperAngle = org.andengine.e.f.a.b(0f);
        tipperHinge.lowerAngle = org.andengine.e.f.a.b(-90f);
        // A zero motor speed with a 10000 torque cap holds the bed in place until setPosition sets
        // a speed.
        tipperHinge.enableMotor = true;
        tipperHinge.maxMotorTorque = 10000f;
        tipperHinge.motorSpeed = 0f;
        bedHinge = (RevoluteJoint) world.a(tipperHinge);

        draw(truckSprite);
        draw(bedSprite);
        // bedSprite goes to draw a second time, now with four extra values.
        draw(bedSprite, 85f, 50f, 180f, 100f);

        mainBody.setUserData("1");
        bedBody.setUserData("1");

        // The wheels
        attachDefaultWheels(mainBody);
    }

    /**
     * Same steps as buildLeft with the offsets negated, the "tipperTruck2" and "tipper2" shapes,
     * and f(true) on both sprites.
     */
    private void buildRight() {
        truckSprite = new org.andengine.c.e.e(posX, posY, game.tipperTruckRegion, vbo, org.andengine.opengl.b.d.a());
        truckSprite.c(true);
        truckSprite.f(true);

        bedSprite = new org.andengine.c.e.e(posX - 45, posY + 7, game.tipperBedRegion, vbo,
                org.andengine.opengl.b.d.a());
        bedSprite.c(true);
        bedSprite.f(true);

        mainBody = game.getBodyLoader().createBody("tipperTruck2", truckSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(truckSprite, mainBody, true, true));

        bedBody = game.getBodyLoader().createBody("tipper2", bedSprite, BodyType.DynamicBody, world);
        world.a(new org.andengine.d.b.a.b(bedSprite, bedBody, true, true));

        final RevoluteJointDef tipperHinge = new RevoluteJointDef();
        tipperHinge.initialize(mainBody, bedBody,
                new Vector2((bedSprite.j_() - 80) / 32, (bedSprite.h_() - bedSprite.k() / 2) / 32));
        tipperHinge.enableLimit = true;
        tipperHinge.upperAngle = org.andengine.e.f.a.b(90f);
        tipperHinge.lowerAngle = org.andengine.e.f.a.b(0f);
        tipperHinge.enableMotor = true;
        tipperHinge.maxMotorTorque = 10000f;
        tipperHinge.motorSpeed = 0f;
        bedHinge = (RevoluteJoint) world.a(tipperHinge);

        draw(truckSprite);
        draw(bedSprite);
        draw(bedSprite, 85f, 50f, 180f, 100f);

        mainBody.setUserData("1");
        bedBody.setUserData("1");

        // The wheels
        attachDefaultWheels(mainBody);
    }

    @Override
    public String getName() {
        return "Tipper";
    }

    /**
     * Three wheels at posY - 38; facing 1 puts them at posX+82, -60 and -100, and facing -1
     * negates each offset.
     */
    @Override
    public float[][] getWheelPositions() {
        final float y = posY - 38;
        final float[][] pos = {{posX + facing * 82, y}, {posX - facing * 60, y},
                {posX - facing * 100, y}};
        return pos;
    }

    @Override
    public org.andengine.c.e.e getMainSprite() {
        return truckSprite;
    }

    /**
     * The first argument is ignored; the bed speed is halved and signed by facing, so bedMotor 4
     * with facing -1 gives -2.
     */
    @Override
    public void setPosition(final float unused, final float bedMotor) {
        bedHinge.setMotorSpeed(facing * bedMotor / 2);
    }

    /**
     * After destroyParts, hands mainBody and bedBody to world.a and calls E() on both sprites;
     * there is no rope overlay to clear.
     */
    @Override
    public void reset() {
        destroyParts();
        world.a(mainBody);
        world.a(bedBody);

        truckSprite.E();
        bedSprite.E();
    }

    /**
     * The tipper reacts to no contacts, touches or state changes, so these overrides are left
     * empty.
     */
    @Override
    public void onBeginContact(final String data, final Fixture fixture) {

    }

    @Override
    public void onEndContact(final String data, final Fixture fixture) {

    }

    @Override
    public void onTouch(final org.andengine.c.e.f button) {

    }

    @Override
    public void setState(final int state) {

    }

    /**
     * Shows only the last two controls; the first two flags are false, unlike Crane's all-true
     * call.
     */
    @Override
    public void onUpdate() {
        controlPanel.updateVisibility(false, false, true, true);
    }

    @Override
    public org.andengine.c.e.e getAuxSprite() {
        return truckSprite;
    }

    @Override
    public int getWheelSize() {
        return 35;
    }

    @Override
    public void init() {

    }

}
