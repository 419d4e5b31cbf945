package com.selvoro.constructioncity.vehicle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.scene.PhysicsScene;

import org.andengine.c.c_2;
import org.andengine.c.e.f;
import org.andengine.d.b.a.d;
import org.andengine.d.b.a.e;

/**
 * Drives wheels joined to a chassis body. Motion comes from angular impulses on the last two
 * wheels only, so lastWheel and prevWheel must be set before setDirection, stopWheels,
 * lockRotation or unlockRotation run.
 */
public abstract class Vehicle {

	protected org.andengine.opengl.c.d.b texture;

	protected PhysicsScene renderer;
	public e world;
	protected org.andengine.opengl.d.e vbo;
	public GameManager game;

	protected final FixtureDef wheelFixture = d.a(15.0f, 0.15f, 5.0f, false,
			(short) 4, (short) 129, (short) 0);

	protected final FixtureDef bodyFixture = d.a(5, 0.5f, 0.5f);

	protected Body mainBody;
	protected Body lastWheel, prevWheel;

	protected int speedLimit;
	protected float torque;

	private org.andengine.a.c.a_2 gauge;

	private org.andengine.e.a.e.d wheelParts = new org.andengine.e.a.e.d();

	private boolean wheelsActive;
	/**
	 * Package-private so that each WheelPart can add one on construction. destroyParts uses it as
	 * the loop bound.
	 */
	int wheelCount;

	/**
	 * Stays false with the shorter constructor, which turns stopWheels, lockRotation and
	 * unlockRotation into no-ops.
	 */
	private boolean canLockRotation = false;

	protected ControlPanel settings, controlPanel;

	protected int facing;
	// the vehicle's place among the entity tags of the level file,
	// which trigger and joint-group ids refer to.
	private int entityIndex;
	protected float size, posX;
	protected float height, posY;

	protected int direction;

	/**
	 * Leaves texture unset, speedLimit and torque at zero, and wheelsActive false, so syncState
	 * mutes the music.
	 */
	public Vehicle(float x, float y, int entityIndex, GameScene renderer,
			e world, ControlPanel settings, int facing, org.andengine.opengl.d.e vbo) {
		this.size = this.posX = x;
		this.height = this.posY = y;
		this.entityIndex = entityIndex;
		this.renderer = renderer;

		this.world = world;
		this.vbo = vbo;
		this.settings = this.controlPanel = settings;
		this.facing = facing;
		this.game = GameManager.getInstance();
		this.gauge = this.game.engineSound;
	}

	/**
	 * Adds the wheel texture, the speed limit and the torque, and enables rotation locking and
	 * active wheels.
	 */
	public Vehicle(float x, float y, int entityIndex, int maxSpeed, float power,
			GameScene renderer, e world, ControlPanel settings, int facing,
			org.andengine.opengl.d.e vbo) {
		this(x, y, entityIndex, renderer, world, settings, facing, vbo);
		this.texture = this.game.wheelTexture;

		this.speedLimit = maxSpeed;
		this.torque = power;
		this.settings = settings;

		this.canLockRotation = true;
		this.wheelsActive = true;

	}

	/**
	 * Builds a sprite, a dynamic body and a connector for each position, then joins it to the
	 * chassis with a wheel joint. With enableCheck, the final two wheels become lastWheel and
	 * prevWheel. With fewer than two positions, prevWheel or both stay unset.
	 */
	protected void attachWheels(Body chassis, float[][] pos,
			boolean enableCheck, float damping) {
		for (int i = 0; i < pos.length; i++) {
			final org.andengine.c.e.e wheel = new org.andengine.c.e.e(pos[i][0],
					pos[i][1], this.getWheelSize(), this.getWheelSize(),
					this.texture, this.vbo, org.andengine.opengl.b.d.a());
			wheel.a_(this.getWheelSize(), this.getWheelSize());
			wheel.c(true);
			Body boxBody = d.b(this.world, wheel,
					BodyType.DynamicBody, this.wheelFixture);
			boxBody.setAngularDamping(0.5f);

			org.andengine.d.b.a.b physicsConnector = new org.andengine.d.b.a.b(
					wheel, boxBody, true, true);
			this.world.a(physicsConnector);
			draw(wheel);

			// create a joint to keep them together like a wheel
			this.wheelParts.add(new WheelPart(this, wheel, boxBody));
			WheelJointDef wheelJoint = new WheelJointDef();

			// Suspension travels along the vertical axis.
			Vector2 axis = new Vector2(0, -1);
			wheelJoint.initialize(chassis, boxBody, boxBody.getWorldCenter(),
					axis);
			// With the motor disabled, motorSpeed only takes effect once enableMotor is switched
			// on.
			wheelJoint.enableMotor = false;
			wheelJoint.dampingRatio = damping;
			wheelJoint.motorSpeed = 10;
			this.world.a(wheelJoint);

			if (enableCheck) {
				if (i == pos.length - 1) {
					lastWheel = boxBody;
					// The drive wheels start with fixed rotation, so they don't spin until
					// unlockRotation.
					lastWheel.setFixedRotation(true);

				}

				else if (i == pos.length - 2) {
					prevWheel = boxBody;
					prevWheel.setFixedRotation(true);
				}
			}

		}

	}

	protected void attachWheels(Body chassis, float[][] pos, boolean enableCheck) {
		attachWheels(chassis, pos, enableCheck, this.getDampingRatio());
	}

	/**
	 * Same setup as attachWheels, but with revolute joints and no suspension. The last two wheels
	 * are always taken as drive wheels.
	 */
	protected void attachJoints(Body chassis) {
		float[][] pos = this.getWheelPositions();
		for (int i = 0; i < pos.length; i++) {
			final org.andengine.c.e.e wheel = new org.andengine.c.e.e(pos[i][0],
					pos[i][1], this.getWheelSize(), this.getWheelSize(),
					this.texture, this.vbo, org.andengine.opengl.b.d.a());
			wheel.c(true);
			Body boxBody = d.b(this.world, wheel,
					BodyType.DynamicBody, this.wheelFixture);
			boxBody.setAngularDamping(0.5f);

			final org.andengine.d.b.a.b physicsConnector = new org.andengine.d.b.a.b(
					wheel, boxBody, true, true);
			this.world.a(physicsConnector);

			draw(wheel);

			RevoluteJointDef jointDef = new RevoluteJointDef();
			jointDef.initialize(chassis, boxBody, boxBody.getWorldCenter());
			this.world.a(jointDef);

			this.wheelParts.add(new WheelPart(this, wheel, boxBody));

			if (i == pos.length - 1) {
				lastWheel = boxBody;
				lastWheel.setFixedRotation(true);

			}

			else if (i == pos.length - 2) {
				prevWheel = boxBody;
				prevWheel.setFixedRotation(true);
			}
		}
	}

	protected void attachDefaultWheels(Body chassis) {
		this.attachWheels(chassis, this.getWheelPositions(), true);
	}

	/**
	 * wheelCount equals the number of WheelParts created. Parts stay in the list after being
	 * destroyed.
	 */
	protected void destroyParts() {

		if (!this.wheelParts.isEmpty()) {
			for (int i = 0; i < this.wheelCount; i++) {
				((WheelPart) this.wheelParts.get(i)).destroy();
			}
		}
	}

	public void tick() {
		// Subclass logic runs before the volume sync.
		this.onUpdate();
		this.syncState();
	}

	/**
	 * The engine sound plays at full volume while the wheels are active and is silent otherwise.
	 */
	public void syncState() {
		if (this.wheelsActive) {
			this.game.setEngineSoundVolume(1);
		} else {
			this.game.setEngineSoundVolume(0);
		}
	}

	public abstract void setPosition(float x, float y);

	/**
	 * The impulse is torque times direction. For example, torque 20 and direction -1 give -20 on
	 * each drive wheel. Direction 0 applies nothing but is still recorded.
	 */
	public void setDirection(int direction) {
		// direction changed: push right away
		if (direction != this.direction){
			this.lastWheel.applyAngularImpulse(this.torque * direction);
			this.prevWheel.applyAngularImpulse(this.torque * direction);
			this.direction = direction;
		}
		// same direction: push only while under the speed limit
		else if (Math.abs(this.lastWheel.getAngularVelocity()) < speedLimit) {
			this.lastWheel.applyAngularImpulse(this.torque * direction);
			this.prevWheel.applyAngularImpulse(this.torque * direction);
			this.direction = direction;
		}
	}

	public abstract void setState(int state);

	public void draw(c_2 att) {
		this.renderer.attachEntity(att, this.renderer.getLayer(1));
	}

	/**
	 * get the name of the vehicle
	 * 
	 * @return the name of the vehicle
	 */
	public abstract String getName();

	public abstract void onBeginContact(String other, Fixture fixture);

	public void positionSprite(org.andengine.b.a.b connector) {
		connector.a(this.getMainSprite(),
				this.getRotationOffset());
	}

	public abstract void onTouch(f event);

	public void stopWheels() {
		if (canLockRotation) {
			this.lastWheel.setAngularVelocity(0);
			this.prevWheel.setAngularVelocity(0);
		}
	}

	public void lockRotation() {
		if (this.canLockRotation) {
			this.lastWheel.setFixedRotation(true);
			this.prevWheel.setFixedRotation(true);
		}

	}

	public void unlockRotation() {
		if (this.canLockRotation) {
			this.lastWheel.setFixedRotation(false);
			this.prevWheel.setFixedRotation(false);
		}
	}

	public void updateSpeedGauge() {
		// Example: vx 5 with speedLimit 10 gives 0.55 + 0.5 = 1.05. With speedLimit 0, float
		// division yields Infinity or NaN instead of throwing. mainBody must be set by the
		// subclass.
		this.gauge.b(0.55f+ Math.abs((this.mainBody.getLinearVelocity().x / this.speedLimit)));
	}

	public int getEntityIndex() {
		return this.entityIndex;
	}

	/**
	 * indicates whether the vehicle is able to stay stable or not
	 * 
	 * @return true if the last wheel does not spin faster than the threshold
	 */
	public boolean isStable() {
		// Box2D reports angular velocity in radians per second. Only the last wheel is checked.
		return Math.abs(this.lastWheel.getAngularVelocity()) <= 5.0f;
	}

	public float getRotationOffset() {
		return 0f;
	}

	public abstract void reset();

	public abstract void onEndContact(String other, Fixture fixture);

	public abstract void init();

	public abstract void onUpdate();

	/**
	 * get the main sprite of the vehicle
	 * 
	 * @return the main body sprite
	 */
	public abstract org.andengine.c.e.e getMainSprite();

	/**
	 * get a sprite that is auxiliary of the main sprite
	 * 
	 * @return the auxiliary sprite
	 */
	public abstract org.andengine.c.e.e getAuxSprite();

	/**
	 * get the wheel positions in the form of an array that contains each wheel
	 * position specified as a pair of x and y coordinates
	 * 
	 * @return a 2D array of the wheels coordinates
	 */
	public abstract float[][] getWheelPositions();

	/**
	 * get the size that represents the width and the height of the wheels
	 * 
	 * @return the default size that the wheels should have
	 */
	public abstract int getWheelSize();

	/**
	 * Default used by the three-argument attachWheels. Subclasses may override it.
	 */
	protected float getDampingRatio() {
		return 0.1f;
	}

}
