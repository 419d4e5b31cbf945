/*
 * Builds the background of one of five stages into a GameScene. Each stage creates two or three
 * sprites from GameManager's regions, adds them with addBody() and passes true to d() on each. It
 * then wraps them in a ParallaxLayer with speed 3 and hands the layer to the scene along with
 * scene.b(spawnLayer). The first sprite of every stage is a stage-specific subclass that receives
 * this factory. Stages 1 and 5 also set the background colour first, and any other stage number
 * adds nothing.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.editor.GameScene;

import org.andengine.b.a.b;
import org.andengine.c.c.a.a;

public class StageFactory
{
	/**
	 * Fixed at construction; createStage() branches on it.
	 */
	private int stage;
	private final int spawnLayer = 0; // What layer of the stage shall be used for spawning the stage?
	
	public StageFactory( int stage )
	{
		this.stage = stage;
	}
	
	/**
	 * Each call creates new sprites and another layer without removing earlier ones.
	 * backgroundType reaches every ParallaxLayer unchanged, and buffer is shared by every sprite
	 * made here.
	 */
	public void createStage( GameScene scene, b camera, int backgroundType, org.andengine.opengl.d.e buffer )
	{
		if( stage == 1 )
		{
			// Set the background color before you create sprites
			scene.a( new a( org.andengine.e.a.c.a.a ) );
			
			// Only this sprite is a StageSprite holding the factory; the other two are plain
			// instances of the base type.
			org.andengine.c.e.e backSprite1 = new StageSprite( this, 400, 290,
                    GameManager.getInstance().sprite1Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite2 = new org.andengine.c.e.e( 400, 330,
                    GameManager.getInstance().sprite2Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite3 = new org.andengine.c.e.e( 400, 480,
	                GameManager.getInstance().sprite3Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );

			// Here the bodies are added before d(true) is called, whereas stage 2 calls d(true)
			// first.
			scene.addBody( backSprite1 );
			scene.addBody( backSprite2 );
			scene.addBody( backSprite3 );
			
			backSprite1.d( true );
			backSprite2.d( true );
			backSprite3.d( true );
			
			ParallaxLayer layer = new ParallaxLayer( camera, false, backgroundType );
			layer.setSpeed( 3f );
			
			// Segments are added in the order sprite1, sprite3, sprite2 rather than creation
			// order. Only sprite3 gets a negative first value and false as its last argument, a
			// pattern stage 5 repeats.
			layer.addSegment( new ParallaxSegment( 0.5f, backSprite1, true ) );												
			layer.addSegment( new ParallaxSegment( -6f, backSprite3, false ) );
			layer.addSegment( new ParallaxSegment( 1.5f, backSprite2, true ) );
			
			// Every stage passes the result of scene.b(0) alongside its layer.
			scene.a( layer, scene.b( spawnLayer ) );
		}
		else if( stage == 2 )
		{
			// Stage 2 builds only two sprites, so only two segments follow.
			org.andengine.c.e.e backSprite1 = new StageTwoSprite( this, 400, 290, GameManager.getInstance().sprite1Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite2 = new org.andengine.c.e.e( 400, 480,
	                GameManager.getInstance().sprite2Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );
			
			backSprite1.d( true );
			backSprite2.d( true );
			
			scene.addBody( backSprite1 );
			scene.addBody( backSprite2 );
			
			ParallaxLayer layer = new ParallaxLayer( camera, false, backgroundType );
			layer.setSpeed( 3f );
			
			layer.addSegment( new ParallaxSegment( 0.5f, backSprite1, true ) );												
			layer.addSegment( new ParallaxSegment( 1.5f, backSprite2, true ) );
			
			scene.a( layer, scene.b( spawnLayer ) );
		}
		else if( stage == 3 )
		{
			// Stage 3 uses y positions 365, 105 and 250, and its first segment gets 0.0f where the
			// other stages use 0.5f.
			org.andengine.c.e.e backSprite1 = new StageThreeSprite( this,  400, 365,
                    GameManager.getInstance().sprite1Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite2 = new org.andengine.c.e.e( 400, 105,
                    GameManager.getInstance().sprite2Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite3 = new org.andengine.c.e.e( 400, 250,
	                GameManager.getInstance().sprite3Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );
			
			scene.addBody( backSprite1 );
			scene.addBody( backSprite2 );
			scene.addBody( backSprite3 );
			
			backSprite1.d( true );
			backSprite2.d( true );
			backSprite3.d( true );
			
			ParallaxLayer layer = new ParallaxLayer( camera, false, backgroundType );
			layer.setSpeed( 3f );
			
			layer.addSegment( new ParallaxSegment( 0.0f, backSprite1, true ) );
			layer.addSegment( new ParallaxSegment( 0.8f, backSprite3, true ) );
			layer.addSegment( new ParallaxSegment( 0.3f, backSprite2, true ) );
			
			scene.a( layer, scene.b( spawnLayer ) );
		}
		else if( stage == 4 )
		{
			org.andengine.c.e.e backSprite1 = new StageFourSprite( this,  400, 370,
                    GameManager.getInstance().sprite1Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite2 = new org.andengine.c.e.e( 400, 75,
                    GameManager.getInstance().sprite2Region,
                    buffer,
                    org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite3 = new org.andengine.c.e.e( 400, 180,
	                GameManager.getInstance().sprite3Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );
			
			scene.addBody( backSprite1 );
			scene.addBody( backSprite2 );
			scene.addBody( backSprite3 );
			
			backSprite1.d( true );
			backSprite2.d( true );
			backSprite3.d( true );
			
			ParallaxLayer layer = new ParallaxLayer( camera, false, backgroundType );
			layer.setSpeed( 3f );
			
			// Stage 4 adds its segments in creation order, unlike stages 1, 3 and 5.
			layer.addSegment( new ParallaxSegment( 0.5f, backSprite1, true ) );												
			layer.addSegment( new ParallaxSegment( 1.5f, backSprite2, true ) );
			layer.addSegment( new ParallaxSegment( 0.8f, backSprite3, true ) );
			
			scene.a( layer, scene.b( spawnLayer ) );
		}
		
		// This is a separate if rather than another else-if; because stage cannot equal both 4 and
		// 5, the outcome is the same.
		if( stage == 5 )
		{
			// Set the background color before you create sprites
			scene.a( new a( org.andengine.e.a.c.a.a ) );
			
			org.andengine.c.e.e backSprite1 = new StageFiveSprite( this,  400, 354,
	                GameManager.getInstance().sprite1Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite2 = new org.andengine.c.e.e( 400, 175,
	                GameManager.getInstance().sprite2Region,
	                buffer,
	                org.andengine.opengl.b.d.a() );
			org.andengine.c.e.e backSprite3 = new org.andengine.c.e.e( 400, 325,
					GameManager.getInstance().sprite3Region,
					buffer,
		            org.andengine.opengl.b.d.a() );

			scene.addBody( backSprite1 );
			scene.addBody( backSprite2 );
			scene.addBody( backSprite3 );

			backSprite1.d( true );
			backSprite2.d( true );
			backSprite3.d( true );
			
			ParallaxLayer layer = new ParallaxLayer( camera, false, backgroundType );
			layer.setSpeed( 3f );
			
			layer.addSegment( new ParallaxSegment( 0.5f, backSprite1, true ) );												
			layer.addSegment( new ParallaxSegment( -6f, backSprite3, false ) );
			layer.addSegment( new ParallaxSegment( 1.5f, backSprite2, true ) );
			
			scene.a( layer, scene.b( spawnLayer ) );
		}
	}
}
