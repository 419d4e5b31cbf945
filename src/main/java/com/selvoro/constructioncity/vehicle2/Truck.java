/*
 * Builds a single-body truck from a sprite and a dynamic Box2D body loaded by name, then adds
 * default wheels through the inherited Chassis helper. facing picks the layout: -1 gives the
 * truck1 build, 1 the truck2 build with f(true) on the sprite, and any other value builds nothing.
 * The truck takes no state, position, touch or contact input.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.editor.ControlPanel;

public class Truck extends Chassis
{

	/************************************
	 * Constructor
	 ************************************/

	public Truck( float x, float y, int entityIndex, GameScene game, org.andengine.d.b.a.e world,
			ControlPanel controlUnit, int facing, org.andengine.opengl.d.e vbo )
	{
		super( x, y, entityIndex, 15, 10, game, world, controlUnit, facing, vbo );
		updateLayout();
	}

	/*************************************
	 * Instance Methods
	 *************************************/
	
	public void updateLayout()
	{
		// Case 1 falls through into the empty default, so it ends the same as a break would.
		switch ( facing )
		{
			case -1:
				buildTruck1();
				break;
			case 1:
				buildTruck2();
			default:
				break;
		}
	}

	private void buildTruck1()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.truckRegion, vbo,
				org.andengine.opengl.b.d.a() );
		truckSprite.c( true );

		mainBody = game.getBodyLoader().createBody( "truck1", truckSprite, BodyType.DynamicBody, world );
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		draw( truckSprite );
		// The first touch-area offset is 140 here and 80 in the flipped build, while the other
		// three values stay the same.
		setTouchArea( truckSprite, 140, 50, 150, 80 );

		attachDefaultWheels( mainBody );
	}
	
	private void buildTruck2()
	{
		truckSprite = new org.andengine.c.e.e( size, height, game.truckRegion, vbo,
				org.andengine.opengl.b.d.a() );
		truckSprite.c( true );
		truckSprite.f( true );

		mainBody = game.getBodyLoader().createBody( "truck2", truckSprite, BodyType.DynamicBody, world );
		world.a( new org.andengine.d.b.a.b( truckSprite, mainBody, true, true ) );
		
		draw( truckSprite );
		setTouchArea( truckSprite, 80, 50, 150, 80 );

		attachDefaultWheels( mainBody );
	}
	
	@Override
	public void setState(int newState)
	{
	}

	@Override
	public void setPosition(float inputX, float inputY)
	{
	};

	@Override
	public String getName()
	{
		return "Truck";
	}
	
	@Override
	public org.andengine.c.e.e getMainSprite() 
	{
		return truckSprite;
	}

	@Override
	public float[][] getWheelPositions() 
	{
		// Offsets are multiplied by facing to mirror them. For example, size 500 and facing 1
		// give wheels at x 572, 458 and 420, with y at height minus 39.
		float lY = height - 39;
		return new float[][]{ { size + (facing*72), lY }, 
							  { size - (facing*42), lY }, 
							  { size - (facing*80), lY } };
	}

	@Override
	public void reset()
	{
		// destroyParts runs before the body and sprite are released; both fields are null if no
		// layout was built.
		destroyParts();
		world.a( mainBody );
		truckSprite.E();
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
	public void onTouch(org.andengine.c.e.f event)
	{
	}

	@Override
	public void onUpdate()
	{
		settings.showControls( false, false, true, false );
	}

	@Override
	public int getWheelSize() 
	{
		// Wheel size 35, the same as TrailerTruck; the Chassis damping ratio is not overridden
		// here.
		return 35;
	}
	
	@Override
	public org.andengine.c.e.e getAuxSprite() 
	{
		return truckSprite;
	}

	@Override
	public void init() {
		
	}
	/*************************************
	 * Members
	 *************************************/

	private org.andengine.c.e.e truckSprite;
}
