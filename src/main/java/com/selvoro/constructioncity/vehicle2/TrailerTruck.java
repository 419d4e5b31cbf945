/*
 * Builds a truck that tows a trailer from two sprites and two dynamic Box2D bodies, joined by a
 * wheel joint placed 5 units beside the trailer's centre. The constructor stores variant and calls
 * updateLayout, which picks one of four build methods from facing and variant. Each build creates
 * the truck body, then the trailer body, then the joint. It then attaches default wheels to the
 * truck body and wheels at the getHitchPoints positions to the trailer body. The truck takes no
 * state, position, touch or contact input, and reset releases what the build made.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.editor.ControlPanel;

public class TrailerTruck extends Chassis
{

	/************************************
	 * Constructor
	 ************************************/

	public TrailerTruck(float x, float y, int entityIndex, int variant, GameScene game, org.andengine.d.b.a.e world,
			ControlPanel controlUnit, int facing, org.andengine.opengl.d.e vbo)
	{
		super( x, y, entityIndex, 10, 12, game, world, controlUnit, facing, vbo );
		// variant must be stored before updateLayout runs, because the choice of layout reads it.
		this.variant =  variant;
		updateLayout();
	}
	
	/*************************************
	 * Instance Methods
	 *************************************/
	
	public void updateLayout()
	{
		// facing picks the layout: -1 gives the unflipped truck1 layouts and 1 the flipped
		// truck2 layouts. variant picks the trailer: 1 uses trailer1 and any other value trailer2.
		// Any other facing builds nothing.
		switch ( facing )
		{
			case -1:
				if ( variant == 1 )
					buildTruck1Trailer1();
				else 
					buildTruck1Trailer2();
				break;
			case 1:
				if ( variant == 1 )
					buildTruck2Trailer1();
				else 
					buildTruck2Trailer2();
				break;
			default:
				break;
		}
	}

	/**
	 * The truck sprite is created at size,height, and the trailer sprite 185 further along and 10
	 * lower. With size 400 and height 300, the trailer sprite is at 585,290. Body shapes are
	 * loaded by name: trailerTruck1 with trailer1a here.
	 */
	private void buildTruck1Trailer1()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.trailerTruckRegion, vbo, org.andengine.opengl.b.d.a() );
		truckSprite.c( true );
		
		trailerSprite = new org.andengine.c.e.e( size + 185, height - 10, game.trailer1Region, vbo, org.andengine.opengl.b.d.a() );
		trailerSprite.c( true );

		mainBody = game.getBodyLoader().createBody("trailerTruck1", truckSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		trailerBody = game.getBodyLoader().createBody("trailer1a", trailerSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( trailerSprite, trailerBody, true, true ) );
		
		WheelJointDef wjd = new WheelJointDef();
		// The joint anchor is 5 units left of the trailer body's world centre, and its axis is
		// (0,-1); the flipped layouts move the anchor 5 to the right. collideConnected true keeps
		// the truck and trailer colliding with each other.
		wjd.initialize( mainBody, trailerBody, new Vector2(trailerBody.getWorldCenter().x - 5,
				trailerBody.getWorldCenter().y), new Vector2(0, -1) );
		wjd.enableMotor = true;
		wjd.collideConnected = true;
		wjd.dampingRatio = 5;
		wjd.motorSpeed = 10;
		
		world.a( wjd );
		
		draw( truckSprite );
		draw( trailerSprite );
		mainBody.setUserData( "1" );
		
		// The touch area uses the same four values in all four layouts, unlike Truck and Van,
		// which change the first offset with facing.
		setTouchArea( trailerSprite, 165, 60, 350, 100 );
		
		attachDefaultWheels( mainBody );
	
		// getHitchPoints is evaluated here with the current size and facing, so the trailer wheels
		// follow the same mirroring as the sprites.
		attachWheels( trailerBody, getHitchPoints(), false, 5 );
	}
	
	/**
	 * Mirror of buildTruck1Trailer1: the trailer goes 185 to the other side, both sprites get
	 * f(true), the trailerTruck2 and trailer1b shapes are used, and the joint anchor shifts 5 the
	 * other way.
	 */
	private void buildTruck2Trailer1()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.trailerTruckRegion, vbo, org.andengine.opengl.b.d.a() );
		truckSprite.f( true );
		truckSprite.c( true );
		
		trailerSprite = new org.andengine.c.e.e( size - 185, height - 10, game.trailer1Region, vbo, org.andengine.opengl.b.d.a() );
		trailerSprite.f( true );
		trailerSprite.c( true );

		mainBody = game.getBodyLoader().createBody("trailerTruck2", truckSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		trailerBody = game.getBodyLoader().createBody("trailer1b", trailerSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( trailerSprite, trailerBody, true, true ) );
		
		WheelJointDef wjd = new WheelJointDef();
		wjd.initialize( mainBody, trailerBody, new Vector2(trailerBody.getWorldCenter().x + 5,
				trailerBody.getWorldCenter().y), new Vector2(0, -1) );
		wjd.enableMotor = true;
		wjd.collideConnected = true;
		wjd.dampingRatio = 5;
		wjd.motorSpeed = 10;
		
		world.a( wjd );
		
		draw( truckSprite );
		draw( trailerSprite );
		mainBody.setUserData( "1" );
		
		setTouchArea( trailerSprite, 165, 60, 350, 100 );
		
		attachDefaultWheels( mainBody );
	
		attachWheels( trailerBody, getHitchPoints(), false, 5 );
	}
	
	/**
	 * Same as buildTruck2Trailer1, apart from the trailer2 region and the trailer2b shape.
	 */
	private void buildTruck2Trailer2()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.trailerTruckRegion, vbo, org.andengine.opengl.b.d.a() );
		truckSprite.f( true );
		truckSprite.c( true );
		
		trailerSprite = new org.andengine.c.e.e( size - 185, height - 10, game.trailer2Region, vbo, org.andengine.opengl.b.d.a() );
		trailerSprite.f( true );
		trailerSprite.c( true );

		mainBody = game.getBodyLoader().createBody("trailerTruck2", truckSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		trailerBody = game.getBodyLoader().createBody("trailer2b", trailerSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( trailerSprite, trailerBody, true, true ) );
		
		WheelJointDef wjd = new WheelJointDef();
		wjd.initialize( mainBody, trailerBody, new Vector2(trailerBody.getWorldCenter().x + 5,
				trailerBody.getWorldCenter().y), new Vector2(0, -1) );
		wjd.enableMotor = true;
		wjd.collideConnected = true;
		wjd.dampingRatio = 5;
		wjd.motorSpeed = 10;
		
		world.a( wjd );
		
		draw( truckSprite );
		draw( trailerSprite );
		mainBody.setUserData( "1" );
		
		setTouchArea( trailerSprite, 165, 60, 350, 100 );
		
		attachDefaultWheels( mainBody );
	
		attachWheels( trailerBody, getHitchPoints(), false, 5 );
	}
	
	/**
	 * Same as buildTruck1Trailer1, apart from the trailer2 region and the trailer2a shape.
	 */
	private void buildTruck1Trailer2()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.trailerTruckRegion, vbo, org.andengine.opengl.b.d.a() );
		truckSprite.c( true );
		
		trailerSprite = new org.andengine.c.e.e( size + 185, height - 10, game.trailer2Region, vbo, org.andengine.opengl.b.d.a() );
		trailerSprite.c( true );

		mainBody = game.getBodyLoader().createBody("trailerTruck1", truckSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		trailerBody = game.getBodyLoader().createBody("trailer2a", trailerSprite, BodyType.DynamicBody, world);
		world.a( new org.andengine.d.b.a.b( trailerSprite, trailerBody, true, true ) );
		
		WheelJointDef wjd = new WheelJointDef();
		wjd.initialize( mainBody, trailerBody, new Vector2(trailerBody.getWorldCenter().x - 5,
				trailerBody.getWorldCenter().y), new Vector2(0, -1) );
		wjd.enableMotor = true;
		wjd.collideConnected = true;
		wjd.dampingRatio = 5;
		wjd.motorSpeed = 10;
		
		world.a( wjd );
		
		draw( truckSprite );
		draw( trailerSprite );
		mainBody.setUserData( "1" );
		
		setTouchArea( trailerSprite, 165, 60, 350, 100 );
		
		attachDefaultWheels( mainBody );
	
		attachWheels( trailerBody, getHitchPoints(), false, 5 );
	}
	
	/**
	 * The trailer truck ignores state, position, touch and contact input; all of these overrides
	 * are empty.
	 */
	@Override
	public void setState(int newState)
	{
	}

	@Override
	public void setPosition(float inputX, float inputY)
	{
	};

	@Override
	public void onTouch(org.andengine.c.e.f event)
	{
	}

	@Override
	public void reset()
	{
		// destroyParts runs first, then both bodies and both sprites from the build are released.
		// With a facing other than -1 or 1, these fields are null.
		destroyParts();
		world.a( mainBody );
		world.a( trailerBody );
		truckSprite.E();
		trailerSprite.E();
	}

	@Override
	public void onBeginContact(String tag, Fixture target)
	{
	}

	@Override
	public void onEndContact(String tag, Fixture target)
	{
	}

	@Override
	public String getName()
	{
		return "Trailer Truck";
	}
	
	@Override
	public org.andengine.c.e.e getMainSprite() 
	{
		return truckSprite;
	}

	@Override
	public float[][] getWheelPositions() 
	{
		// facing mirrors each offset. For example, size 400, height 300 and facing -1 give
		// wheels at x 364, 430 and 466, with y 258.
		float lY = height - 42;
		return new float[][]{ { size + (facing*36), lY }, 
							  { size - (facing*30), lY }, 
							  { size - (facing*66), lY } }; 
	}
	
	private float[][] getHitchPoints()
	{
		// The trailer wheel points lie under the trailer. With size 400 and facing -1 they are
		// at x 670 and 708, with y at height minus 44.
		float hY = height - 44;
		return new float[][] { { size - (facing * 270), hY }, { size - (facing * 308), hY } };
	};

	@Override
	public void onUpdate()
	{
		// Requests controls with only the third flag set, as Truck and Van do.
		settings.showControls( false, false, true, false );
	}

	@Override
	public int getWheelSize() 
	{
		return 35;
	}
	
	@Override
	protected float getDampingRatio() 
	{
		// Returns 3 for the inherited damping hook; Van returns 1, and Truck keeps the Chassis
		// value.
		return 3;
	}
	
	@Override
	public org.andengine.c.e.e getAuxSprite() 
	{
		// The truck sprite serves as both the main and the aux sprite; the trailer sprite is never
		// returned.
		return truckSprite;
	}

	@Override
	public void init() {
		
	}

	/*************************************
	 * Members
	 *************************************/

	private org.andengine.c.e.e truckSprite, trailerSprite;
	/**
	 * Built alongside mainBody in every layout and removed together with it in reset.
	 */
	private Body trailerBody;
	private int variant;
}
