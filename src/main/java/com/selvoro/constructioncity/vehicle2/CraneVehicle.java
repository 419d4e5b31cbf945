/*
 * Crawler crane vehicle: a chassis carries a boom on a motorised revolute joint, and a hook hangs
 * from the boom on a rope joint whose maximum length can change while it runs. The constructor
 * stores variant, which is passed to the chain overlay drawn along the rope, and then builds
 * mirrored parts for the facing. setPosition drives the boom motor from input y, and setState
 * lengthens or shortens the rope in steps of 0.04. reset calls destroyParts, passes the three
 * bodies to the world, clears the chain and runs E on the sprites.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.JointOverlay;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class CraneVehicle extends Vehicle {

	private org.andengine.c.e.e craneSprite, boomSprite, hookSprite;
	private Body boomBody, hookBody;
	private JointOverlay chain;

	private RevoluteJoint craneJoint;
	private RopeJoint ropeJoint;

	/**
	 * Current rope limit in physics units; it starts equal to the joint's initial maxLength of 1
	 * and only setState changes it.
	 */
	private float ropeLength = 1;
	
	private int variant;

	public CraneVehicle(float x, float y, int entityIndex, GameScene scene,
			org.andengine.d.b.a.e physics, ControlPanel panel, int facing, int variant,
			org.andengine.opengl.d.e vertex) {

		super(x, y, entityIndex, 5, 6, scene, physics, panel, facing, vertex);
		// variant has to be set before buildForDirection, because the build passes it to
		// JointOverlay.
		this.variant = variant;
		buildForDirection();
	}

	@Override
	public void init() {
	}

	/**
	 * Only facing -1 and 1 build parts. Other values leave all sprites, bodies and joints unset.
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
		craneSprite = new org.andengine.c.e.e(size, height, game.craneTexture, vbo,
				org.andengine.opengl.b.d.a());
		craneSprite.c(true);
		boomSprite = new org.andengine.c.e.e(size - 120, height + 30,
				game.boomTexture, vbo, org.andengine.opengl.b.d.a());
		boomSprite.c(true);
		// The hook's x is derived from boomSprite.j_(), 134 to its left, the same 134 used for the
		// boom pivot.
		hookSprite = new org.andengine.c.e.e(boomSprite.j_() - 134, height - 20,
				game.hookTexture, vbo, org.andengine.opengl.b.d.a());
		hookSprite.c(true);

		// Boom and hook share this one fixture definition with filter values 8 and 129; the
		// chassis comes from the body factory instead.
		FixtureDef fixtureDef = org.andengine.d.b.a.d.a(0.2f, 0.5f, 0.5f, false,
				(short) 8, (short) 129, (short) 0);

		mainBody = game.getBodyFactory().createBody("crane1", craneSprite,
				BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(craneSprite, mainBody, true, true));
		mainBody.setUserData("1");

		boomBody = org.andengine.d.b.a.d.a(world, boomSprite, BodyType.DynamicBody,
				fixtureDef);
		world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));
		boomBody.setUserData("1");

		hookBody = org.andengine.d.b.a.d.b(world, hookSprite, BodyType.DynamicBody,
				fixtureDef);
		world.a(new org.andengine.d.b.a.b(hookSprite, hookBody, true, true));
		// Only the hook is tagged "ball"; the chassis and boom get "1".
		hookBody.setUserData("ball");

		RevoluteJointDef rDef = new RevoluteJointDef();
		// With the boom at x 20 and y 96 the pivot is ((20+134)/32, 96/32) = (4.8125, 3).
		rDef.initialize(mainBody, boomBody, new Vector2((boomSprite.j_() + 134)
				/32, (boomSprite.h_())/32));
		rDef.enableLimit = true;
		// The left bounds come from 0 and -60 through b; buildRight uses 60 and 0.
		rDef.upperAngle = org.andengine.e.f.a.b(0);
		rDef.lowerAngle = org.andengine.e.f.a.b(-60);
		rDef.enableMotor = true;
		// Torque 10000, ten times the bulldozer's, with speed 0 so the boom holds its angle until
		// setPosition sets a speed.
		rDef.maxMotorTorque = 10000;
		rDef.motorSpeed = 0;
		craneJoint = (RevoluteJoint) world.a(rDef);

		RopeJointDef def = new RopeJointDef();
		def.bodyA = boomBody;
		def.bodyB = hookBody;
		// Anchors are body-local physics units: the rope leaves the boom at (-3.7, -0.35) from its
		// origin and meets the hook at (0, 0.77).
		def.localAnchorA.set(-3.7f, -0.35f);
		def.localAnchorB.set(0, 0.77f);
		// collideConnected lets the hook collide with the boom it hangs from.
		def.collideConnected = true;
		// This starting maxLength matches ropeLength's initial 1, which setState then adjusts.
		def.maxLength = 1;
		ropeJoint = (RopeJoint) world.a(def);

		// The overlay is built from the joint returned by world.a(def), so it has to come after
		// that call.
		chain = new JointOverlay(ropeJoint, vbo, variant);

		draw(chain.getLine());
		draw(boomSprite);
		draw(craneSprite);
		draw(hookSprite);

		attachDefaultWheels(mainBody);
	}

	private void buildRight() {
		craneSprite = new org.andengine.c.e.e(size, height, game.craneTexture, vbo,
				org.andengine.opengl.b.d.a());
		craneSprite.f(true);
		craneSprite.c(true);
		boomSprite = new org.andengine.c.e.e(size + 120, height + 30,
				game.boomTexture, vbo, org.andengine.opengl.b.d.a());
		boomSprite.f(true);
		boomSprite.c(true);
		// On the right the hook sits 134 to the right of boomSprite.j_(), mirroring buildLeft.
		hookSprite = new org.andengine.c.e.e(boomSprite.j_() + 134, height - 20,
				game.hookTexture, vbo, org.andengine.opengl.b.d.a());
		hookSprite.c(true);
	

		FixtureDef fixtureDef = org.andengine.d.b.a.d.a(0.2f, 0.5f, 0.5f, false,
				(short) 8, (short) 129, (short) 0);

		mainBody = game.getBodyFactory().createBody("crane2", craneSprite,
				BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(craneSprite, mainBody, true, true));
		mainBody.setUserData("1");

		boomBody = org.andengine.d.b.a.d.a(world, boomSprite, BodyType.DynamicBody,
				fixtureDef);
		world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));
		boomBody.setUserData("1");

		hookBody = org.andengine.d.b.a.d.b(world, hookSprite, BodyType.DynamicBody,
				fixtureDef);
		world.a(new org.andengine.d.b.a.b(hookSprite, hookBody, true, true));
		hookBody.setUserData("ball");

		RevoluteJointDef rDef = new RevoluteJointDef();
		rDef.initialize(
				mainBody,
				boomBody,
				new Vector2((boomSprite.j_() - 134)
						/32, (boomSprite.h_())/32));
		rDef.enableLimit = true;
		rDef.upperAngle = org.andengine.e.f.a.b(60);
		rDef.lowerAngle = org.andengine.e.f.a.b(0);
		rDef.enableMotor = true;
		rDef.maxMotorTorque = 10000;
		rDef.motorSpeed = 0;
		craneJoint = (RevoluteJoint) world.a(rDef);

		RopeJointDef def = new RopeJointDef();
		def.bodyA = boomBody;
		def.bodyB = hookBody;
		// Mirrored rope anchor: 3.7 on x in place of the left build's -3.7.
		def.localAnchorA.set(3.7f, -0.35f);
		def.localAnchorB.set(0, 0.77f);
		def.collideConnected = true;
		def.maxLength = 1;
		ropeJoint = (RopeJoint) world.a(def);

		chain = new JointOverlay(ropeJoint, vbo, variant);

		draw(chain.getLine());
		draw(boomSprite);
		draw(craneSprite);
		draw(hookSprite);

		attachDefaultWheels(mainBody);
	}

	@Override
	public void setPosition(float x, float y) {
		// Only y drives the boom, and facing flips its sign, so y = 3 gives 0.5 facing one way
		// and -0.5 the other.
		craneJoint.setMotorSpeed(facing*y/6);
	}

	@Override
	public void onBeginContact(String userData, Fixture contact) {
	}

	@Override
	public void onEndContact(String userData, Fixture contact) {
		
	}

	@Override
	public void onTouch(org.andengine.c.e.f target) {
	}

	@Override
	public void reset() {
		destroyParts();
		world.a(boomBody);
		world.a(hookBody);
		world.a(mainBody);
		// The chain is cleared after the bodies are passed to the world and before the sprites go
		// through E.
		chain.clear();
		boomSprite.E();
		hookSprite.E();
		craneSprite.E();
	}

	@Override
	public void setState(int state) 
	{
		// the rope cannot be shortened below half its initial length
		if(state==1 && ropeLength<=0.5f)
		{
		}
		else
		{
			// The step is 0.04 times state: from 1.0, state 1 gives 0.96 and state -1 gives 1.04,
			// and lengthening has no upper limit. The check runs before the step, so a length just
			// above 0.5 can still drop by one more 0.04.
			ropeLength-=0.04f*state;
			// setMaxLength changes the limit on the existing joint, so the new length applies from
			// the next physics step.
			ropeJoint.setMaxLength(ropeLength);
		}
	}

	@Override
	protected float getDampingRatio() {
		return 0.8f;
	}

	@Override
	public String getName() {
		return "Crawler Crane";
	}

	@Override
	public org.andengine.c.e.e getMainSprite() {
		// The crane returns the boom as its main sprite and the chassis as its aux sprite, whereas
		// the bulldozer returns its chassis for both.
		return boomSprite;
	}

	@Override
	public float[][] getWheelPositions() {
		// With size 100 and facing 1, the four wheels sit at x 145, 115, 85 and 55, at height -
		// 35.
		float y = height - 35;
		return new float[][] { new float[] { size + facing*45, y },
				new float[] { size + facing*15, y },
				new float[] { size - facing*15, y },
				new float[] { size - facing*45, y } };
	}

	@Override
	public void onUpdate() {
		settings.updateVisibility(true, false, true, true);
	}

	@Override
	public int getWheelSize() {
		return 25;
	}

	@Override
	public org.andengine.c.e.e getAuxSprite() {
		return craneSprite;
	}
}
