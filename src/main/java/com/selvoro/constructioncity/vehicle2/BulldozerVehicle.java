/*
 * Bulldozer vehicle built from three parts, a chassis, an arm and a tip, each a sprite with a
 * dynamic Box2D body that the body factory creates from that sprite. The constructor hands
 * position, scene, physics world and facing to the Vehicle base and then builds the parts for the
 * current facing; the left and right builders mirror each other's offsets and limits. Two
 * motorised revolute joints with limits link chassis to arm and arm to tip, and setPosition turns
 * control input into their motor speeds. reset calls destroyParts, passes the three bodies to the
 * world and runs E on the three sprites.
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
import com.selvoro.constructioncity.vehicle.Vehicle;

public class BulldozerVehicle extends Vehicle {

	/**
	 * The chassis sprite is returned as both the main and the aux sprite.
	 */
	private org.andengine.c.e.e pusherSprite, armSprite, tipSprite;
	private Body armBody, tipBody;
	/**
	 * pusherJoint links chassis to arm and armJoint links arm to tip; setPosition uses both, so a
	 * build must have run first.
	 */
	private RevoluteJoint pusherJoint, armJoint;

	public BulldozerVehicle(final float x, final float y, final int entityIndex,
			final GameScene scene, final org.andengine.d.b.a.e physics, final ControlPanel panel,
			final int facing, final org.andengine.opengl.d.e vertex) {
		// buildForDirection runs after super because it reads facing, size, height, world, game
		// and vbo from the base.
		super(x, y, entityIndex, 5, 6, scene, physics, panel, facing, vertex);
		buildForDirection();
	}

	@Override
	public void init() {
		
	}

	/**
	 * Only facing -1 and 1 build parts. Any other value leaves every sprite, body and joint
	 * unset.
	 */
	public void buildForDirection() {
		switch (facing) {
		case -1:
			buildLeft();
			break;
		case 1:
			buildRight();
			break;
		}
	}

	private void buildLeft() {
		// The left build places the chassis at (size, height), the arm 64 and the tip 155 to its
		// left, with y reduced by 40 and 45.
		pusherSprite = new org.andengine.c.e.e(size, height, game.pusherTexture,
				vbo, org.andengine.opengl.b.d.a());
		pusherSprite.c(true);
		mainBody = game.getBodyFactory().createBody("pusher1", pusherSprite,
				BodyType.DynamicBody, world);
		mainBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(pusherSprite, mainBody, true, true));
		draw(pusherSprite);

		armSprite = new org.andengine.c.e.e(size - 64, height - 40, game.armTexture,
				vbo, org.andengine.opengl.b.d.a());
		armSprite.c(true);
		armBody = game.getBodyFactory().createBody("pusherArma1", armSprite,
				BodyType.DynamicBody, world);
		armBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));

		tipSprite = new org.andengine.c.e.e(size - 155, height - 45, game.tipTexture,
				vbo, org.andengine.opengl.b.d.a());
		tipSprite.c(true);
		tipBody = game.getBodyFactory().createBody("pusherArma2", tipSprite,
				BodyType.DynamicBody, world);
		tipBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(tipSprite, tipBody, true, true));

		RevoluteJointDef def = new RevoluteJointDef();
		// Joint anchors are pixel positions divided by 32: an arm at x 36 and y 49 gives an anchor
		// of ((36+60)/32, (49+15)/32) = (3, 2).
		def.initialize(
				mainBody,
				armBody,
				new Vector2((armSprite.j_() + 60) / 32, (armSprite.h_() + 15) / 32));
		def.enableLimit = true;
		// The arm's limit bounds are built from 10 and -70 through b; buildRight mirrors them as
		// 70 and -10.
		def.upperAngle = org.andengine.e.f.a.b(10);
		def.lowerAngle = org.andengine.e.f.a.b(-70);
		// Speed 0 with torque 1000 makes the motor hold the joint's angle until setPosition sets a
		// speed.
		def.enableMotor = true;
		def.maxMotorTorque = 1000;
		def.motorSpeed = 0;
		pusherJoint = (RevoluteJoint) world.a(def);
		
		def = new RevoluteJointDef();
		def.initialize(armBody, tipBody, new Vector2((tipSprite.j_() + 37.5f)/32, (tipSprite.h_()-10)/32));
		def.enableLimit = true;
		def.upperAngle = org.andengine.e.f.a.b(90);
		def.lowerAngle = org.andengine.e.f.a.b(-30);
		def.enableMotor = true;
		def.maxMotorTorque = 1000;
		def.motorSpeed = 0;
		armJoint = (RevoluteJoint) world.a(def);
		
		attachDefaultWheels(mainBody);
		draw(armSprite);
		draw(tipSprite);
	}

	private void buildRight() {
		pusherSprite = new org.andengine.c.e.e(size, height, game.pusherTexture,
				vbo, org.andengine.opengl.b.d.a());
		pusherSprite.c(true);
		// The right build calls f(true) on each sprite, which buildLeft does not, and uses its own
		// factory shape names.
		pusherSprite.f(true);
		mainBody = game.getBodyFactory().createBody("pusher2", pusherSprite,
				BodyType.DynamicBody, world);
		mainBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(pusherSprite, mainBody, true, true));
		draw(pusherSprite);

		armSprite = new org.andengine.c.e.e(size + 64, height - 40, game.armTexture,
				vbo, org.andengine.opengl.b.d.a());
		armSprite.c(true);
		armSprite.f(true);
		armBody = game.getBodyFactory().createBody("pusherArmb1", armSprite,
				BodyType.DynamicBody, world);
		armBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));

		tipSprite = new org.andengine.c.e.e(size + 155, height - 45, game.tipTexture,
				vbo, org.andengine.opengl.b.d.a());
		tipSprite.c(true);
		tipSprite.f(true);
		tipBody = game.getBodyFactory().createBody("pusherArmb2", tipSprite,
				BodyType.DynamicBody, world);
		tipBody.setUserData("1");
		world.a(new org.andengine.d.b.a.b(tipSprite, tipBody, true, true));

		RevoluteJointDef def = new RevoluteJointDef();
		// Mirrored anchor: an arm at x 100 gives an anchor x of (100-60)/32 = 1.25.
		def.initialize(
				mainBody,
				armBody,
				new Vector2((armSprite.j_() - 60) / 32, (armSprite.h_() + 15) / 32));
		def.enableLimit = true;
		def.upperAngle = org.andengine.e.f.a.b(70);
		def.lowerAngle = org.andengine.e.f.a.b(-10);
		def.enableMotor = true;
		def.maxMotorTorque = 1000;
		def.motorSpeed = 0;
		pusherJoint = (RevoluteJoint) world.a(def);
		
		def = new RevoluteJointDef();
		// With the tip at x 200 and y 74 the anchor is ((200-37.5)/32, (74-10)/32) = (5.078125,
		// 2).
		def.initialize(armBody, tipBody, new Vector2((tipSprite.j_() - 37.5f)/32, (tipSprite.h_()-10)/32));
		def.enableLimit = true;
		// The arm-to-tip bounds 30 and -90 mirror the left build's 90 and -30.
		def.upperAngle = org.andengine.e.f.a.b(30);
		def.lowerAngle = org.andengine.e.f.a.b(-90);
		def.enableMotor = true;
		def.maxMotorTorque = 1000;
		def.motorSpeed = 0;
		armJoint = (RevoluteJoint) world.a(def);
		
		attachDefaultWheels(mainBody);
		draw(armSprite);
		draw(tipSprite);
	}

	@Override
	public void onBeginContact(String userData, Fixture contact) {
		
	}

	@Override
	public void onEndContact(String userData, Fixture contact) {
		
	}

	@Override
	public void setState(final int state) 
	{

	}

	@Override
	public void onTouch(org.andengine.c.e.f target) {
		
	}

	@Override
	public String getName() {
		return "Bulldozer";
	}

	@Override
	public org.andengine.c.e.e getMainSprite() {
		return pusherSprite;
	}

	@Override
	protected float getDampingRatio() {
		return 0.8f;
	}

	@Override
	public float[][] getWheelPositions() {
		// With size 100 and facing 1 the two wheels sit at x 145 and 70; facing -1 moves them to
		// 55 and 130, both at height - 45.
		float y = height - 45;
		return new float[][] { new float[] { size + facing*45, y },
				new float[] { size - facing*30, y } };
	}

	@Override
	public void onUpdate() {
		settings.updateVisibility(false, false, true, true);
	}

	@Override
	public void setPosition(float x, float y) {
		// Only the pusher speed is scaled by facing, so y = 4 gives 2 facing one way and -2 the
		// other. The arm speed ignores facing.
		pusherJoint.setMotorSpeed(facing*y/2);
		// x = 4 gives -2 for the arm motor whichever way the bulldozer faces.
		armJoint.setMotorSpeed(-x/2);
	}

	@Override
	public void reset() {
		// destroyParts runs before the bodies are passed to the world and the sprites go through
		// E.
		destroyParts();
		world.a(mainBody);
		world.a(armBody);
		world.a(tipBody);
		pusherSprite.E();
		armSprite.E();
		tipSprite.E();
	}

	@Override
	public int getWheelSize() {
		return 55;
	}

	@Override
	public org.andengine.c.e.e getAuxSprite() {
		return pusherSprite;
	}
}
