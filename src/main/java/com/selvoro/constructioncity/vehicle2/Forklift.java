/*
 * Builds a forklift as a chassis body plus an arm body and a fork body, each joined directly to
 * the chassis by a prismatic joint with a motor and travel limits. The constructor calls build,
 * which picks a mirrored layout by facing and ends by calling attachJoints on the chassis body.
 * setPosition drives both lifts together from one input. setDirection pushes the wheel held in
 * lastWheel with angular impulses capped by speedLimit. reset tears the parts down, while setState
 * and the contact and touch hooks do nothing.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.vehicle.Vehicle;

public class Forklift extends Vehicle {
	
	/**
	 * Set only by build; chassisSprite serves as both the main and the aux sprite.
	 */
	private org.andengine.c.e.e chassisSprite, armSprite, forkSprite;
	private Body armBody, forkBody;
	/**
	 * Both joints connect to the chassis, not to each other, so the arm and the fork move
	 * separately under their own motors and limits.
	 */
	private PrismaticJoint liftJoint, forkJoint;
	
	public Forklift(float x, float y, int entityIndex, GameScene gameScene,
			org.andengine.d.b.a.e physicsWorld, ControlPanel settings, int facing, org.andengine.opengl.d.e vbo) {
		super(x, y, entityIndex, 7, 0.6f, gameScene, physicsWorld, settings, facing, vbo);
		build();}
	
	/**
	 * Only facing values 1 and -1 build anything. Otherwise the joints stay null and setPosition or
	 * reset throws NullPointerException.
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
	
	// a change of direction always gets an impulse, the same direction only below the speed limit
	@Override
	public void setDirection(int dir){
		// For direction 1 and dir -1, the impulse -torque is applied whatever the wheel's speed.
		// For dir 1 again, it is applied only while the absolute angular velocity is under
		// speedLimit; otherwise nothing changes. A dir of 0 applies a zero impulse but still
		// records 0.
		if (dir!=direction){
			lastWheel.applyAngularImpulse(torque*dir);
			direction = dir;}
		else{
			if (Math.abs(lastWheel.getAngularVelocity())<speedLimit){
				lastWheel.applyAngularImpulse(torque*dir);
				direction = dir;}}}
	
	private void buildFacingLeft(){
		chassisSprite = new org.andengine.c.e.e(size, height, game.forkliftRegion, vbo, org.andengine.opengl.b.d.a());
		chassisSprite.c(true);
		
		// Shape names differ per layout: forklift1 and forkliftArm1 here, forklift2 and
		// forkliftArm2 on the right. The fork body uses its own inline fixture def instead.
		mainBody = game.getShapeLibrary().createBody("forklift1", chassisSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(chassisSprite, mainBody, true, true));	
		
		// For size 100 and height 200 the arm sits at (28.5, 175) and the fork at (65.5, 200); the
		// right layout adds these offsets instead of subtracting them.
		armSprite = new org.andengine.c.e.e(size-71.5f, height-25, game.forkliftArmRegion, vbo, org.andengine.opengl.b.d.a());
		armSprite.c(true);
		armBody = game.getShapeLibrary().createBody("forkliftArm1", armSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));
		
		forkSprite = new org.andengine.c.e.e(size-34.5f, height, game.forkliftForkRegion, vbo, org.andengine.opengl.b.d.a());
		forkSprite.c(true);
		forkBody = org.andengine.d.b.a.d.a(world, forkSprite, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.1f, 0.5f, 0.5f));
		world.a(new org.andengine.d.b.a.b(forkSprite, forkBody, true, true));
		
		PrismaticJointDef armPrismaticJointDef = new PrismaticJointDef();
		// Box2D turns the axis (0, 1) into the chassis frame, so the arm slides along the vertical
		// as the chassis stands at build time and then tilts with it; translation is measured from
		// this initial pose.
		armPrismaticJointDef.initialize(mainBody, armBody, new Vector2((armSprite.j_()+armSprite.k_()/2)/32f, armSprite.h_()/32f), new Vector2(0, 1));
		armPrismaticJointDef.collideConnected = false;
		armPrismaticJointDef.enableMotor = true;
		armPrismaticJointDef.maxMotorForce = 1000;
		armPrismaticJointDef.motorSpeed = 0;
		armPrismaticJointDef.enableLimit = true;
		// The arm can travel from -0.285 to 3.2 along the axis, 3.485 in all, with a max force of
		// 1000.
		armPrismaticJointDef.lowerTranslation = -0.285f;
		armPrismaticJointDef.upperTranslation = 3.2f;
		liftJoint = (PrismaticJoint) world.a(armPrismaticJointDef);
		
		PrismaticJointDef forkPrismaticJointDef = new PrismaticJointDef();
		// The fork's anchor comes from the arm sprite's j_() and h_(), not from the fork sprite's.
		forkPrismaticJointDef.initialize(mainBody, forkBody, new Vector2(armSprite.j_()/32f, armSprite.h_()/32f), new Vector2(0, 1));
		forkPrismaticJointDef.collideConnected = false;
		forkPrismaticJointDef.enableMotor = true;
		forkPrismaticJointDef.maxMotorForce = 100;
		forkPrismaticJointDef.motorSpeed = 0;
		forkPrismaticJointDef.enableLimit = true;
		// The fork's range of -0.17 to 1.72 is shorter than the arm's, and its max force is a
		// tenth as large (100). Under one shared speed, if neither is blocked, the fork reaches
		// its upper limit first.
		forkPrismaticJointDef.lowerTranslation = -0.17f;
		forkPrismaticJointDef.upperTranslation = 1.72f;
		forkJoint = (PrismaticJoint) world.a(forkPrismaticJointDef);
				
		draw(chassisSprite);		
		draw(armSprite);
		draw(forkSprite);
		
		mainBody.setUserData("1");
		armBody.setUserData("1");
		forkBody.setUserData("1");	
		// attachJoints takes the chassis body, where Excavator uses attachDefaultWheels.
		attachJoints(mainBody);}
	
	private void buildFacingRight(){
		chassisSprite = new org.andengine.c.e.e(size, height, game.forkliftRegion, vbo, org.andengine.opengl.b.d.a());
		chassisSprite.f(true);
		chassisSprite.c(true);
		
		mainBody = game.getShapeLibrary().createBody("forklift2", chassisSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(chassisSprite, mainBody, true, true));	
		
		// This mirrors buildFacingLeft: the x offsets are added, each sprite gets f(true), and the
		// arm anchor uses minus half the arm's k_(). Here both bodies are created after both
		// sprites.
		armSprite = new org.andengine.c.e.e(size+71.5f, height-25, game.forkliftArmRegion, vbo, org.andengine.opengl.b.d.a());
		armSprite.f(true);
		armSprite.c(true);
		
		forkSprite = new org.andengine.c.e.e(size+34.5f, height, game.forkliftForkRegion, vbo, org.andengine.opengl.b.d.a());
		forkSprite.f(true);
		forkSprite.c(true);
		
		armBody = game.getShapeLibrary().createBody("forkliftArm2", armSprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(armSprite, armBody, true, true));
		
		forkBody = org.andengine.d.b.a.d.a(world, forkSprite, BodyType.DynamicBody, org.andengine.d.b.a.d.a(0.1f, 0.5f, 0.5f));
		world.a(new org.andengine.d.b.a.b(forkSprite, forkBody, true, true));
		
		//ARM JOINT
		PrismaticJointDef armPrismaticJointDef = new PrismaticJointDef();
		armPrismaticJointDef.initialize(mainBody, armBody, new Vector2((armSprite.j_()-armSprite.k_()/2)/32f, armSprite.h_()/32f), new Vector2(0, 1));
		armPrismaticJointDef.collideConnected = false;
		armPrismaticJointDef.enableMotor = true;
		armPrismaticJointDef.maxMotorForce = 1000;
		armPrismaticJointDef.motorSpeed = 0;
		armPrismaticJointDef.enableLimit = true;
		armPrismaticJointDef.lowerTranslation = -0.285f;
		armPrismaticJointDef.upperTranslation = 3.2f;
		liftJoint = (PrismaticJoint) world.a(armPrismaticJointDef);
				
		//FORK JOINT
		PrismaticJointDef forkPrismaticJointDef = new PrismaticJointDef();
		forkPrismaticJointDef.initialize(mainBody, forkBody, new Vector2(armSprite.j_()/32f, armSprite.h_()/32f), new Vector2(0, 1));
		forkPrismaticJointDef.collideConnected = false;
		forkPrismaticJointDef.enableMotor = true;
		forkPrismaticJointDef.maxMotorForce = 100;
		forkPrismaticJointDef.motorSpeed = 0;
		forkPrismaticJointDef.enableLimit = true;
		forkPrismaticJointDef.lowerTranslation = -0.17f;
		forkPrismaticJointDef.upperTranslation = 1.72f;
		forkJoint = (PrismaticJoint) world.a(forkPrismaticJointDef);
				
		draw(chassisSprite);		
		draw(armSprite);
		draw(forkSprite);
		
		mainBody.setUserData("1");
		armBody.setUserData("1");
		forkBody.setUserData("1");	
		attachJoints(mainBody);}
	
	@Override
	public String getName(){
		return "Forklift";}
	
	@Override
	public org.andengine.c.e.e getMainSprite() {
		return chassisSprite;}
	
	@Override
	public float[][] getWheelPositions() {
		float y = height-35;
		// Two wheels, y = height - 35. For size 100 and facing 1: x = 110 and 75. A facing of -1 gives
		// 90 and 125.
		return new float[][] {new float[]{size+facing*10, y}, new float[] {size-facing*25, y}};}
	
	@Override
	public void setPosition(float x, float y){
		// Both joints get the same speed y, so y = 2 drives the arm and the fork at 2 along their
		// axis until each meets its own limit. y = 0 holds both, and x is ignored.
		liftJoint.setMotorSpeed(y);
		forkJoint.setMotorSpeed(y);}
	
	@Override
	public void reset() {
		// destroyParts runs first, then E() on each sprite, then each of the three bodies goes to
		// world.a.
		destroyParts();
		chassisSprite.E();
		armSprite.E();
		forkSprite.E();
		world.a(mainBody);
		world.a(armBody);
		world.a(forkBody);}

	@Override
	public void onBeginContact(String id, Fixture fixture) {}

	@Override
	public void onEndContact(String id, Fixture fixture) {}
	
	@Override
	public void onTouch(org.andengine.c.e.f event){}

	@Override
	protected float getDampingRatio() {
		return 10;}
	
	@Override
	public void setState(int state) {}

	@Override
	public void onUpdate(){
		// Passes false, false, true, true; Excavator passes true for the first flag.
		settings.updateVisibility(false, false, true, true);
	}

	@Override
	public int getWheelSize() {
		return 25;}

	@Override
	public org.andengine.c.e.e getAuxSprite() {
		return chassisSprite;}

	@Override
	public void init() {}
	
}
