/*
 * Builds a two-wheeled van from one sprite and one dynamic Box2D body loaded by name, then adds
 * default wheels through the inherited Chassis helper. facing picks the van1 build or the van2
 * build with f(true), and any other value builds nothing. Unlike Truck, it overrides setDirection,
 * so drive impulses go to lastWheel under a speed cap; all other input is ignored.
 */
package com.selvoro.constructioncity.vehicle2;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.editor.ControlPanel;

public class Van extends Chassis {

	/****************************
	 * Constructor
	 ****************************/

	public Van( float xPos, float yPos, int entityIndex, GameScene game, org.andengine.d.b.a.e world,
			ControlPanel settings, int facing, org.andengine.opengl.d.e vbo )
	{
		super( xPos, yPos, entityIndex, 10, 10, game, world, settings, facing, vbo );
		updateLayout();
	}
	
	/****************************
	 * Instance Methods
	 ****************************/

	public void updateLayout()
	{
		switch ( facing )
		{
			case -1:
				buildVan1();
				break;
			case 1:
				buildVan2();
			default:
				break;
		}
	};

	private void buildVan1()
	{
		vanSprite = new org.andengine.c.e.e( size, height, game.vanRegion, vbo,
				org.andengine.opengl.b.d.a() );
		vanSprite.c( true );

		mainBody = game.getBodyLoader().createBody( "van1", vanSprite, BodyType.DynamicBody, world );
		world.a( new org.andengine.d.b.a.b( vanSprite, mainBody, true, true ) );
		
		draw( vanSprite );
		// The first touch-area offset is 145 here against 55 in the flipped build.
		setTouchArea( vanSprite, 145, 50, 115, 80 );
		
		attachDefaultWheels( mainBody );
	}
	
	private void buildVan2()
	{
		vanSprite = new org.andengine.c.e.e( size, height, game.vanRegion, vbo,
				org.andengine.opengl.b.d.a() );
		vanSprite.f( true );
		vanSprite.c( true );

		mainBody = game.getBodyLoader().createBody( "van2", vanSprite, BodyType.DynamicBody, world );
		world.a( new org.andengine.d.b.a.b( vanSprite, mainBody, true, true ) );
		
		draw( vanSprite );
		setTouchArea( vanSprite, 55, 50, 115, 80 );
		
		attachDefaultWheels( mainBody );
		
	}
	
	
	/**
	 * A change of direction always applies torque times newDirection to lastWheel, so reversing is
	 * not held back by speedLimit. Keeping the same direction adds the impulse only while the
	 * wheel's absolute angular velocity is below speedLimit. A newDirection of 0 gives a zero
	 * impulse but still stores 0, so the next nonzero input counts as a change.
	 */
	@Override
	public void setDirection( int newDirection )
	{
		if (newDirection != direction)
		{
			lastWheel.applyAngularImpulse( torque * newDirection );
			direction = newDirection;
		}
		else if (Math.abs( lastWheel.getAngularVelocity() ) < speedLimit)
		{
			lastWheel.applyAngularImpulse( torque * newDirection );
			direction = newDirection;
		}
	}; 

	@Override
	public void setPosition(float inputX, float inputY)
	{
	};

	@Override
	public void setState(int newState)
	{
	}

	@Override
	public void onTouch(org.andengine.c.e.f event)
	{
	}

	@Override
	public void reset()
	{
		// Same release order as Truck: parts first, then the body, then the sprite.
		destroyParts();
		world.a( mainBody );
		vanSprite.E();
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
	public void onUpdate()
	{
		settings.showControls( false, false, true, false );
	}

	@Override
	public String getName() 
	{
		return "Van";
	}
	
	@Override
	public org.andengine.c.e.e getMainSprite() 
	{
		return vanSprite;
	}

	@Override
	public float[][] getWheelPositions() 
	{
		float lY = height - 45;
		// For example, size 300 and facing -1 give wheels at x 346 and 231, with y at height
		// minus 45.
		return new float[][]{ { size - (facing*46), lY }, { size + (facing*69), lY } };
	}
	
	@Override
	public int getWheelSize() 
	{
		return 30;
	}
	
	@Override
	protected float getDampingRatio() 
	{
		// Returns 1 for the inherited damping hook, lower than TrailerTruck's 3.
		return 1;
	}

	@Override
	public org.andengine.c.e.e getAuxSprite() 
	{
		return vanSprite;
	}

	@Override
	public void init() {
		
	}
	
	/****************************
	 * Members
	 ****************************/
	
	private org.andengine.c.e.e vanSprite;
}
