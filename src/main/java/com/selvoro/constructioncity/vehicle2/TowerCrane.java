/*
 * Builds a tower crane from sprites and Box2D bodies: a static anchor at a rail rectangle, a
 * trolley driven along a prismatic joint by its motor, and a hook hung from the trolley by a rope
 * joint. setPosition sets the trolley motor speed, and setState steps the rope length. A body
 * reported through onBeginContact with tag "object" is kept in pickedBody. A touch pins that body
 * to the hook with a revolute joint held in grabJoint. A later touch queues a CraneReleaseTask
 * through releaseCallback, and that task clears grabJoint when it runs.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.ISpecialObject;
import com.selvoro.constructioncity.vehicle.Vehicle;
import com.selvoro.constructioncity.gameplay.JointOverlay;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.editor.ControlPanel;

import org.andengine.b.a_2;

public class TowerCrane extends Vehicle implements ISpecialObject
{
	/****************************
	 * Constructor
	 ****************************/

	public TowerCrane( float x, float y, int entityIndex, GameScene game, org.andengine.d.b.a.e world, a_2 releaseTask,
			ControlPanel controlUnit, int facing, int ropeColorMode, org.andengine.opengl.d.e vbo )
	{
		super( x, y, entityIndex, game, world, controlUnit, facing, vbo );

		// These fields are set before build() because build passes ropeColorMode to the
		// JointOverlay, and the release task later plays clampSound.
		this.releaseCallback = releaseTask;
		this.ropeColorMode = ropeColorMode;
		this.clampSound = this.game.clampSound;

		build();
	}

	/****************************
	 * Instance Methods
	 ****************************/

	public void build()
	{
		// facing picks the layout: -1 builds the left layout, 1 the right. Any other value
		// builds nothing and leaves every part null.
		switch ( facing )
		{
			case -1:
				buildLeftLayout();
				break;
			case 1:
				buildRightLayout();
			default:
				break;
		}
	}

	/**
	 * Every part is placed from size and height: with size 400 and height 300, the top sprite is
	 * created at 270,525, the trolley at 340,490 and the rail rectangle at 420,490. Parts are made
	 * in dependency order: both bodies before the prismatic joint, the hook body before the rope
	 * joint, and the rope joint before its JointOverlay.
	 */
	private void buildLeftLayout()
	{
		baseSprite = new org.andengine.c.e.e( size, height, game.craneBaseRegion, vbo,
				org.andengine.opengl.b.d.a() );
		baseSprite.c( true );

		topSprite = new org.andengine.c.e.e( size - 130, height + 225, game.craneTopRegion, vbo,
				org.andengine.opengl.b.d.a() );
		topSprite.c( true );

		trolleySprite = new org.andengine.c.e.e( size - 60, height + 190, game.craneTrolleyRegion, vbo,
				org.andengine.opengl.b.d.a() );
		trolleySprite.c( true );

		railRect = new org.andengine.c.b.f( size + 20, height + 190, 40, 27, vbo );
		railRect.b( false );
		railRect.d( true );

		anchorBody = org.andengine.d.b.a.d.a( world, railRect, BodyType.StaticBody, bodyFixture );
		trolleyBody = org.andengine.d.b.a.d.a( world, trolleySprite, BodyType.DynamicBody, bodyFixture );
		world.a( new org.andengine.d.b.a.b( trolleySprite, trolleyBody, true, false ) );

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		// The anchor is railRect.j_() minus half of k_(), together with h_(), each divided by 32;
		// the right layout adds the half instead. Translation counts from the starting point, so
		// the limits of -10 to 0 let the trolley move up to 10 units, only in the negative axis
		// direction.
		prismaticJointDef.initialize( anchorBody, trolleyBody, new Vector2( ( railRect.j_() - ( railRect.k_() / 2f ) )
				/ 32f, railRect.h_() / 32f ), new Vector2( 1, 0 ) );
		prismaticJointDef.collideConnected = false;
		prismaticJointDef.enableMotor = true;
		prismaticJointDef.maxMotorForce = 1000;
		prismaticJointDef.motorSpeed = 0;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.lowerTranslation = -10;
		prismaticJointDef.upperTranslation = 0;

		slideJoint = (PrismaticJoint) world.a( prismaticJointDef );

		hookSprite = new org.andengine.c.e.e( trolleySprite.j_(), trolleySprite.h_() - 50, game.hookRegion, vbo,
				org.andengine.opengl.b.d.a() );
		hookSprite.c( true );
		hookBody = game.getBodyLoader().createBody( "hook", hookSprite, BodyType.DynamicBody, world );
		// Fixture index 1 depends on the order in which the body loader creates fixtures for the
		// "hook" shape. Damping of 0.6 slows the hook's swinging.
		hookBody.setUserData( "1", this );
		hookBody.getFixtureList().get( 1 ).setUserData( "magnet" );
		hookBody.setLinearDamping( 0.6f );
		hookBody.setAngularDamping( 0.6f );
		world.a( new org.andengine.d.b.a.b( hookSprite, hookBody ) );

		RopeJointDef rjd = new RopeJointDef();
		rjd.bodyA = trolleyBody;
		rjd.bodyB = hookBody;
		rjd.localAnchorA.set( 0, 0 );
		// The rope joins the trolley's centre to a point 0.5 along the hook's local y axis, at
		// length 1. ropeLength starts from the same value, so setState steps from the joint's real
		// length.
		rjd.localAnchorB.set( 0, 0.5f );
		rjd.collideConnected = true;
		rjd.maxLength = 1f;

		ropeJoint = (RopeJoint) world.a( rjd );

		ropeTracker = new JointOverlay( ropeJoint, vbo, ropeColorMode );
		draw( ropeTracker.getLine() );
		draw( baseSprite );
		draw( topSprite );
		draw( trolleySprite );
		draw( railRect );
		draw( hookSprite );
	}

	/**
	 * Mirrors buildLeftLayout: each x offset changes sign, the sprites also get f(true), the
	 * anchor adds half of k_() instead of subtracting it, and the trolley travel becomes 0 to 10.
	 */
	private void buildRightLayout()
	{
		baseSprite = new org.andengine.c.e.e( size, height, game.craneBaseRegion, vbo,
				org.andengine.opengl.b.d.a() );
		baseSprite.c( true );
		baseSprite.f( true );

		topSprite = new org.andengine.c.e.e( size + 130, height + 225, game.craneTopRegion, vbo,
				org.andengine.opengl.b.d.a() );
		topSprite.c( true );
		topSprite.f( true );

		trolleySprite = new org.andengine.c.e.e( size + 60, height + 190, game.craneTrolleyRegion, vbo,
				org.andengine.opengl.b.d.a() );
		trolleySprite.c( true );
		trolleySprite.f( true );

		railRect = new org.andengine.c.b.f( size - 20, height + 190, 40, 27, vbo );
		railRect.b( false );
		railRect.d( true );

		anchorBody = org.andengine.d.b.a.d.a( world, railRect, BodyType.StaticBody, bodyFixture );
		trolleyBody = org.andengine.d.b.a.d.a( world, trolleySprite, BodyType.DynamicBody, bodyFixture );
		world.a( new org.andengine.d.b.a.b( trolleySprite, trolleyBody, true, false ) );

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		prismaticJointDef.initialize( anchorBody, trolleyBody, new Vector2( ( railRect.j_() + ( railRect.k_() / 2f ) )
				/ 32f, railRect.h_() / 32f ), new Vector2( 1, 0 ) );
		prismaticJointDef.collideConnected = false;
		prismaticJointDef.enableMotor = true;
		prismaticJointDef.maxMotorForce = 1000;
		prismaticJointDef.motorSpeed = 0;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.lowerTranslation = 0;
		prismaticJointDef.upperTranslation = 10;

		slideJoint = (PrismaticJoint) world.a( prismaticJointDef );

		hookSprite = new org.andengine.c.e.e( trolleySprite.j_(), trolleySprite.h_() - 50, game.hookRegion, vbo,
				org.andengine.opengl.b.d.a() );
		hookSprite.c( true );
		hookBody = game.getBodyLoader().createBody( "hook", hookSprite, BodyType.DynamicBody, world );
		hookBody.setUserData( "1", this );
		hookBody.getFixtureList().get( 1 ).setUserData( "magnet" );
		hookBody.setLinearDamping( 0.6f );
		hookBody.setAngularDamping( 0.6f );
		world.a( new org.andengine.d.b.a.b( hookSprite, hookBody ) );

		RopeJointDef rjd = new RopeJointDef();
		rjd.bodyA = trolleyBody;
		rjd.bodyB = hookBody;
		rjd.localAnchorA.set( 0, 0 );
		rjd.localAnchorB.set( 0, 0.5f );
		rjd.collideConnected = true;
		rjd.maxLength = 1f;

		ropeJoint = (RopeJoint) world.a( rjd );

		ropeTracker = new JointOverlay( ropeJoint, vbo, ropeColorMode );
		draw( ropeTracker.getLine() );
		draw( baseSprite );
		draw( topSprite );
		draw( trolleySprite );
		draw( railRect );
		draw( hookSprite );
	}

	@Override
	public void setPosition( float inputX, float inputY )
	{
		// Only inputX is used. A value of 1 drives the trolley at 1.2 units/s, 0 stops it, and
		// the joint limits halt it at either end.
		slideJoint.setMotorSpeed( 1.2f * inputX );
	}

	@Override
	public void onTouch( org.andengine.c.e.f event )
	{
		// A touch grabs only when a candidate body is in contact and nothing is held. Otherwise a
		// held load is released, and a touch with neither a candidate nor a load only calls
		// event.c(0).
		if (pickedBody != null && grabJoint == null) 
		{
			grab();
			event.c( 1 );
		} 
		else
		{
			// The release is queued, not done here, so grabJoint stays set until the
			// CraneReleaseTask runs.
			if ( grabJoint != null )
				scheduleRelease();
			event.c( 0 );
		}
	}

	@Override
	public void setDirection( int newDirection )
	{};

	public void grab()
	{
		RevoluteJointDef rjd = new RevoluteJointDef();

		// The pin point lies below the hook's world centre by half of hookSprite.k() divided by
		// 32, the same scale used for the rail anchor. The angle limit and a motor at speed 0 with
		// a maximum torque of 10000 resist the load turning about the pin.
		rjd.initialize( hookBody, pickedBody,
				new Vector2( hookBody.getWorldCenter().x, hookBody.getWorldCenter().y - ( ( hookSprite.k() / 2f ) / 32f ) ) );

		rjd.collideConnected = false;
		rjd.enableLimit = true;
		rjd.upperAngle = org.andengine.e.f.a.b( 45f );
		rjd.lowerAngle = org.andengine.e.f.a.b( -45f );
		rjd.enableMotor = true;
		rjd.maxMotorTorque = 10000;
		rjd.motorSpeed = 0;

		grabJoint = world.a( rjd );
		game.playSound( clampSound );
	};

	public void scheduleRelease()
	{
		releaseCallback.a( new CraneReleaseTask( this ) );
	};

	@Override
	public void reset()
	{
		// This needs a built layout: with a facing other than -1 or 1, these fields are still
		// null.
		world.a( hookBody );
		world.a( trolleyBody );
		world.a( anchorBody );

		hookSprite.E();
		railRect.E();
		ropeTracker.clear();
		baseSprite.E();
		topSprite.E();
		trolleySprite.E();

	}

	@Override
	public void onBeginContact( String tag, Fixture target )
	{
		if (tag.equals( "object" ))
			pickedBody = target.getBody();
	}

	@Override
	public void onEndContact( String tag, Fixture target )
	{
		// Only the end of the candidate's own contact forgets it.
		if (target.getBody() == pickedBody)
			pickedBody = null;
	}
	
	@Override
	public String getName()
	{
		return "Tower Crane";
	}
	
	@Override
	public org.andengine.c.e.e getMainSprite() 
	{
		return hookSprite;
	}

	@Override
	public float[][] getWheelPositions() 
	{
		return null;
	}

	@Override
	public void setState( int newState )
	{
		// State 1 shortens the rope by 0.03 and state -1 lengthens it by 0.03. Only shortening is
		// bounded: from 1.0, sixteen steps give about 0.52, which passes the check and drops to
		// about 0.49, after which further shortening is refused.
		if (newState == 1 && ropeLength <= 0.5f)
			return;
		ropeLength += ( -0.03f * newState );
		ropeJoint.setMaxLength( ropeLength );
	};

	@Override
	public void onUpdate()
	{
		updateIndicator();

		settings.showControls( true, true, false, true );
	}

	private void updateIndicator() 
	{
		if (grabJoint == null)
			settings.setIndicator( 0 );
		else
			settings.setIndicator( 1 );
	}

	@Override
	public int getWheelSize() 
	{
		return 0;
	}

	@Override
	public org.andengine.c.e.e getAuxSprite() 
	{
		return baseSprite;
	}

	@Override
	public void onSpecialAction() 
	{
		// Sets grabJoint to null and the indicator to 0 at once, so onTouch treats the crane as
		// empty and a touch with a candidate grabs again.
		grabJoint = null;
		settings.setIndicator( 0 );
	}

	@Override
	public void init()
	{
		pickedBody = null;
	};

	/****************************
	 * Members
	 ****************************/

	private org.andengine.c.e.e baseSprite;
	private org.andengine.c.e.e topSprite;
	private org.andengine.c.e.e trolleySprite;
	private org.andengine.c.e.e hookSprite;

	private Body trolleyBody, anchorBody, hookBody;
	private PrismaticJoint slideJoint;
	private RopeJoint ropeJoint;

	private org.andengine.c.b.f railRect;

	private JointOverlay ropeTracker;
	private float ropeLength = 1f;

	private Body pickedBody;
	/**
	 * Package-visible so CraneReleaseTask can read and clear it; it is non-null while a load is
	 * held.
	 */
	Joint grabJoint;
	private a_2 releaseCallback;

	private int ropeColorMode;
	org.andengine.a.c.a_2 clampSound;
}
