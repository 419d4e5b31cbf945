/*
 * Builds an excavator as four physics bodies (cabin, boom, stick and bucket), chained cabin to
 * boom to stick to bucket by three motorised revolute joints, and drives those joints from the
 * controls. The constructor calls build once, which picks a mirrored layout by facing. Both
 * layouts create the sprites, then the bodies, then the joints, then call draw and
 * attachDefaultWheels on the cabin body. After that, setPosition sets the boom and stick motor
 * speeds, setState sets the bucket motor speed, and reset tears the parts down. The joint fields
 * are set only by build, so every control call depends on it having run.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class Excavator extends Vehicle {
	
	/**
	 * Set only by buildFacingLeft or buildFacingRight; getMainSprite returns boomSprite and
	 * getAuxSprite returns cabinSprite.
	 */
	private org.andengine.c.e.e boomSprite, stickSprite, bucketSprite, cabinSprite;
	/**
	 * Each joint links two neighbouring parts of the chain: setPosition drives the cabin-boom and
	 * boom-stick joints, and setState drives the stick-bucket joint.
	 */
	private RevoluteJoint cabinBoomJoint, boomStickJoint, stickBucketJoint;
	private Body boomBody, stickBody, bucketBody;
	/**
	 * Shared by the boom and stick bodies in both layouts; the cabin and bucket get their shapes
	 * from the shape library by name instead.
	 */
	final FixtureDef partFixtureDef = org.andengine.d.b.a.d.a(0.2f, 0, 0.5f, false, (short)8, (short)129, (short)0);
	
	public Excavator(float x, float y, int entityIndex, GameScene gameScene,
			org.andengine.d.b.a.e physicsWorld, ControlPanel settings, int facing, org.andengine.opengl.d.e vbo) {
		// build runs after super, so it sees whatever the Vehicle constructor set up (size,
		// height, game, world).
		super(x, y, entityIndex, 5, 6f, gameScene, physicsWorld, settings, facing, vbo);
		build();}
	
	/**
	 * Only facing values 1 and -1 build anything. Any other value leaves every sprite, body and
	 * joint null, so a later setPosition or reset throws NullPointerException.
	 */
	public void build(){
		switch(facing){
		case 1:
			buildFacingRight();
			break;
		case -1:
			buildFacingLeft();
			break;}
	}
	
	private void buildFacingLeft(){
		// Positions are offsets from size and height. For size 100 and height 200 the boom sits at
		// (65, 300) and the bucket at (-110, 338); the right layout uses the same offsets with the
		// x signs flipped.
		cabinSprite = new org.andengine.c.e.e(size, height, game.excavatorRegion, vbo, org.andengine.opengl.b.d.a());
		cabinSprite.c(true);
		boomSprite = new org.andengine.c.e.e(size-35, height+100, game.excavatorBoomRegion, vbo, org.andengine.opengl.b.d.a());
		boomSprite.c(true);
		boomSprite.g(-90f);
		stickSprite = new org.andengine.c.e.e(0,0, game.excavatorStickRegion, vbo, org.andengine.opengl.b.d.a());
		// The stick is placed from the boom's j_() value minus half the stick's own k_(), so the
		// boom sprite must already exist.
		stickSprite.e(boomSprite.j_()-stickSprite.k_()/2, height+170);
		stickSprite.c(true);
		bucketSprite = new org.andengine.c.e.e(0, 0, game.excavatorBucketRegion, vbo, org.andengine.opengl.b.d.a());
		bucketSprite.e(size-210, height+138);
		bucketSprite.c(true);
		
		// Shape names differ per layout: digger1 and diggerArm1 here, digger2 and diggerArm2 in
		// the right layout.
		mainBody = game.getShapeLibrary().createBody("digger1", cabinSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(cabinSprite, mainBody, true, true));
		boomBody = org.andengine.d.b.a.d.a(world, boomSprite, BodyType.DynamicBody, partFixtureDef);
		world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));
		stickBody = org.andengine.d.b.a.d.a(world, stickSprite, BodyType.DynamicBody, partFixtureDef);
		world.a(new org.andengine.d.b.a.b(stickSprite, stickBody, true, true));
		bucketBody = game.getShapeLibrary().createBody("diggerArm1", bucketSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(bucketSprite, bucketBody, true, true));
		
		RevoluteJointDef jointDef = new RevoluteJointDef();
		// Box2D's initialize takes the reference angle from the two bodies' current angles, so the
		// limits below are measured from this built pose.
		jointDef.initialize(mainBody, boomBody, new Vector2(boomSprite.j_()/32f, (boomSprite.h_()-75)/32f));
		jointDef.enableLimit = true;
		// The left layout lets the boom turn from 0 to 120 from its start; the right layout
		// mirrors this to -120 to 0.
		jointDef.upperAngle = org.andengine.e.f.a.b(120f);
		jointDef.lowerAngle = org.andengine.e.f.a.b(0f);
		// A motor speed of 0 with a large max torque makes the joint hold its angle until
		// setPosition changes the speed.
		jointDef.enableMotor = true;
		jointDef.maxMotorTorque = 10000;
		jointDef.motorSpeed = 0;
		cabinBoomJoint = (RevoluteJoint) world.a(jointDef);
		
		RevoluteJointDef jointDef2 = new RevoluteJointDef();
		jointDef2.initialize(boomBody, stickBody, new Vector2((stickSprite.j_()+stickSprite.k_()/2)/32f, stickSprite.h_()/32f));
		jointDef2.enableLimit = true;
		jointDef2.upperAngle = org.andengine.e.f.a.b(60f);
		jointDef2.lowerAngle = org.andengine.e.f.a.b(-90f);
		jointDef2.enableMotor = true;
		jointDef2.maxMotorTorque = 10000;
		jointDef2.motorSpeed = 0;
		boomStickJoint = (RevoluteJoint) world.a(jointDef2);
		
		RevoluteJointDef jointDef3 = new RevoluteJointDef();
		// The bucket anchor adds half the bucket's k() and subtracts 12. The bucket motor gets a
		// tenth of the other joints' torque, 1000 against 10000.
		jointDef3.initialize(stickBody, bucketBody, new Vector2((bucketSprite.j_()+bucketSprite.k_()/2)/32f, (bucketSprite.h_()+bucketSprite.k()/2-12)/32f));
		jointDef3.enableLimit = true;
		jointDef3.upperAngle = org.andengine.e.f.a.b(75f);
		jointDef3.lowerAngle = org.andengine.e.f.a.b(-100f);
		jointDef3.enableMotor = true;
		jointDef3.maxMotorTorque = 1000;
		jointDef3.motorSpeed = 0;
		stickBucketJoint = (RevoluteJoint) world.a(jointDef3);
		
		// Both layouts call draw in this order, with the cabin last.
		draw(boomSprite);
		draw(stickSprite);
		draw(bucketSprite);		
		draw(cabinSprite);
		
		// All four bodies carry the same user data string.
		mainBody.setUserData("1");
		boomBody.setUserData("1");
		stickBody.setUserData("1");
		bucketBody.setUserData("1");
		// Only the cabin body is passed to attachDefaultWheels.
		attachDefaultWheels(mainBody);}
	
	private void buildFacingRight(){
		cabinSprite = new org.andengine.c.e.e(size, height, game.excavatorRegion, vbo, org.andengine.opengl.b.d.a());
		cabinSprite.f(true);
		cabinSprite.c(true);
		// This mirrors buildFacingLeft: the x offsets change sign (+35, +210, plus half the
		// stick's k_()), the cabin, stick and bucket also get f(true), the boom gets g(true), and
		// each joint's limit range is negated and swapped.
		boomSprite = new org.andengine.c.e.e(size+35, height+100, game.excavatorBoomRegion, vbo, org.andengine.opengl.b.d.a());
		boomSprite.g(true);
		boomSprite.c(true);
		boomSprite.g(-90f);
		stickSprite = new org.andengine.c.e.e(0,0, game.excavatorStickRegion, vbo, org.andengine.opengl.b.d.a());
		stickSprite.f(true);
		stickSprite.e(boomSprite.j_()+stickSprite.k_()/2, height+170);
		stickSprite.c(true);
		bucketSprite = new org.andengine.c.e.e(0, 0, game.excavatorBucketRegion, vbo, org.andengine.opengl.b.d.a());
		bucketSprite.f(true);
		bucketSprite.e(size+210, height+138);
		bucketSprite.c(true);
		
		mainBody = game.getShapeLibrary().createBody("digger2", cabinSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(cabinSprite, mainBody, true, true));
		
		boomBody = org.andengine.d.b.a.d.a(world, boomSprite, BodyType.DynamicBody, partFixtureDef);
		world.a(new org.andengine.d.b.a.b(boomSprite, boomBody, true, true));
		
		stickBody = org.andengine.d.b.a.d.a(world, stickSprite, BodyType.DynamicBody, partFixtureDef);
		world.a(new org.andengine.d.b.a.b(stickSprite, stickBody, true, true));
		
		bucketBody = game.getShapeLibrary().createBody("diggerArm2", bucketSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(bucketSprite, bucketBody, true, true));
		
		RevoluteJointDef jointDef = new RevoluteJointDef();
		jointDef.initialize(mainBody, boomBody, new Vector2(boomSprite.j_()/32f, (boomSprite.h_()-75)/32f));
		jointDef.enableLimit = true;
		jointDef.upperAngle = org.andengine.e.f.a.b(0f);
		jointDef.lowerAngle = org.andengine.e.f.a.b(-120f);
		jointDef.enableMotor = true;
		jointDef.maxMotorTorque = 10000;
		jointDef.motorSpeed = 0;
		cabinBoomJoint = (RevoluteJoint) world.a(jointDef);
		
		RevoluteJointDef jointDef2 = new RevoluteJointDef();
		jointDef2.initialize(boomBody, stickBody, new Vector2((stickSprite.j_()-stickSprite.k_()/2)/32f, stickSprite.h_()/32f));
		jointDef2.enableLimit = true;
		jointDef2.upperAngle = org.andengine.e.f.a.b(90f);
		jointDef2.lowerAngle = org.andengine.e.f.a.b(-60f);
		jointDef2.enableMotor = true;
		jointDef2.maxMotorTorque = 10000;
		jointDef2.motorSpeed = 0;
		boomStickJoint = (RevoluteJoint) world.a(jointDef2);
		
		RevoluteJointDef jointDef3 = new RevoluteJointDef();
		jointDef3.initialize(stickBody, bucketBody, new Vector2((bucketSprite.j_()-bucketSprite.k_()/2)/32f, (bucketSprite.h_()+bucketSprite.k()/2-12)/32f));
		jointDef3.enableLimit = true;
		jointDef3.upperAngle = org.andengine.e.f.a.b(100f);
		jointDef3.lowerAngle = org.andengine.e.f.a.b(-75f);
		jointDef3.enableMotor = true;
		jointDef3.maxMotorTorque = 1000;
		jointDef3.motorSpeed = 0;
		stickBucketJoint = (RevoluteJoint) world.a(jointDef3);
		
		draw(boomSprite);
		draw(stickSprite);
		draw(bucketSprite);		
		draw(cabinSprite);	
		
		mainBody.setUserData("1");
		boomBody.setUserData("1");
		stickBody.setUserData("1");
		bucketBody.setUserData("1");
		attachDefaultWheels(mainBody);}
	
	@Override
	public void setPosition(float x, float y){
		// The boom speed is multiplied by facing so one input turns the boom the same visible way in
		// both facings. For y = 4: facing 1 gives 2 rad/s and facing -1 gives -2 rad/s. The stick
		// speed x/2 is used as is.
		cabinBoomJoint.setMotorSpeed(y/2*facing);
		boomStickJoint.setMotorSpeed(x/2);	}
	
	@Override
	public void onTouch(org.andengine.c.e.f event){}

	@Override
	public void reset() {
		// destroyParts runs first, then each of the four bodies goes to world.a and each sprite
		// gets E(); the Forklift reset handles the sprites before the bodies.
		destroyParts();
		world.a(mainBody);
		world.a(boomBody);
		world.a(stickBody);
		world.a(bucketBody);
		cabinSprite.E();
		boomSprite.E();
		stickSprite.E();
		bucketSprite.E();}
	
	@Override
	public void onBeginContact(String id, Fixture fixture) {}
	
	@Override
	public void onEndContact(String id, Fixture fixture) {}
	
	@Override
	public String getName(){
		return "Excavator";}
	
	@Override
	public org.andengine.c.e.e getMainSprite() {
		// The boom, not the cabin, is returned as the main sprite; the cabin comes from
		// getAuxSprite.
		return boomSprite;}
	
	@Override
	public float[][] getWheelPositions() {
		// Three wheels spaced 45 apart, centred on size, 45 below height. For size 100, height 200
		// and facing 1: (145,155), (100,155), (55,155). A facing of -1 swaps the outer two.
		float y = height-45;
		return new float[][] {new float[]{size+facing*45, y}, new float[] {size, y}, new float[] {size-facing*45, y}};}

	@Override
	protected float getDampingRatio() {
		return 2.0f;}
	
	@Override
	public void setState(int state) {
		// The bucket speed is the negated state: state 1 gives -1 and state -1 gives 1. State 0
		// stops the motor, which then holds the bucket with its 1000 max torque.
		stickBucketJoint.setMotorSpeed(-state);}

	@Override
	public void onUpdate(){
		// Passes true, false, true, true on every update; the Forklift passes false for the first
		// flag.
		settings.updateVisibility(true, false, true, true);}

	@Override
	public int getWheelSize() {
		return 35;}

	@Override
	public org.andengine.c.e.e getAuxSprite() {
		return cabinSprite;}
	
	@Override
	public void init(){}

}
