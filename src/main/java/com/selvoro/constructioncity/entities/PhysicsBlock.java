/*
 * Base for typed blocks. When built with a target, a block places a ghost sprite there on scene
 * layer 1 and a second entity there as well. On every frame the ghost's update calls checkOutline,
 * which asks whether this block or a member of its group is within tolerance of the target. On a
 * hit it sets ghost.b(false) and texture.i(0.2f) and calls the subclass's connect. On a miss it
 * restores both and clears settled and finished. register routes the block to owner.registerBlock
 * instead of addEntity.
 */
package com.selvoro.constructioncity.entities;

import android.opengl.GLES20;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;

import org.andengine.c.c_2;

/**
 * A block of a given type. Built with a target point it also shows an outline there; the block is
 * finished while a block of its group lies in that outline.
 */
public abstract class PhysicsBlock extends PhysicsSprite
{
	// Target point of the outline
	public float width;
	public float height;
	/**
	 * Allowed distance on each axis separately, not a radius. For example, a block at (105, 98) is
	 * within 5 of (100, 100), because both gaps are at most 5.
	 */
	public float tolerance;
	/**
	 * Set by a subclass's connect and cleared by checkOutline on a miss.
	 */
	public boolean settled;
	// Highlight shown while the outline is filled, and the ghost of the block at the target
	public org.andengine.c.d.b texture;
	public org.andengine.c.e.e sprite;
	protected org.andengine.opengl.c.d.b spriteTexture;
	// Width and height of the block
	protected float uiAtlas;
	protected float animationAtlas;
	/**
	 * Shared list handed over by BlockGroup.assignGroup. It is null until then, and while it is
	 * null hitTest checks only this block.
	 */
	private org.andengine.e.a.e.d group;
	/**
	 * Set by checkOutline and cleared through setFinished(false) from assignGroup. isFinished
	 * returns it unless a subclass overrides that method.
	 */
	private boolean finished;

	public PhysicsBlock( float x, float y, org.andengine.opengl.c.d.b region, LevelController owner,
			org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom )
	{
		super( x, y, region, owner, entityHandler, vbom );
	}

	public PhysicsBlock( float x, float y, float targetX, float targetY, float tolerance,
			org.andengine.opengl.c.d.b region, LevelController owner, PhysicsScene scene,
			org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom )
	{
		// The short constructor runs first, so register, and with it owner.registerBlock, already
		// sees this block before the target, tolerance and sprites are set.
		this( x, y, region, owner, entityHandler, vbom );
		this.width = targetX;
		this.height = targetY;
		this.tolerance = tolerance;
		this.spriteTexture = region;
		this.uiAtlas = k_();
		this.animationAtlas = k();
		// initSprites reads the target, spriteTexture and the two sizes stored above, so it has to
		// come last.
		initSprites( scene, vbom );
	}

	public abstract BlockType getType();

	public abstract void connect( c_2 side1, c_2 side2, float x, float y );

	@Override
	public void register()
	{
		owner.registerBlock( this );
	}

	protected void initSprites( PhysicsScene scene, org.andengine.opengl.d.e vbom )
	{
		texture = new org.andengine.c.b.f( width, height, uiAtlas, animationAtlas, vbom );
		texture.a( org.andengine.e.a.c.a.e );
		texture.c( true );
		texture.i( 0 );
		sprite = new org.andengine.c.e.e( width, height, spriteTexture, vbom )
		{
			@Override
			protected void a( float pSecondsElapsed )
			{
				checkOutline( this );
				super.a( pSecondsElapsed );
			}
		};
		sprite.c( true );
		sprite.i( 0.4f );
		sprite.a( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA );
		// The ghost goes on scene layer 1, while texture is attached to the scene directly.
		scene.attachToLayer( sprite, scene.getLayer( 1 ) );
		scene.attachEntity( texture );
	}

	/**
	 * Run each frame by the ghost sprite, as RoofSprite does for the roof.
	 */
	final void checkOutline( org.andengine.c.e.e ghost )
	{
		// The point tested is the target, which is stored in width and height.
		if( hitTest( width, height ) )
		{
			ghost.b( false );
			texture.i( 0.2f );
			// connect runs on every frame while the hit lasts, not just once.
			connect( ghost, texture, width, height );
			finished = true;
		}
		else
		{
			texture.i( 0 );
			ghost.b( true );
			settled = false;
			finished = false;
		}
	}

	/**
	 * True when this block, or another of its group, is within tolerance of the point.
	 */
	public boolean hitTest( float nearX, float nearY )
	{
		if( group == null )
			return Math.abs( x - nearX ) <= tolerance && Math.abs( y_2 - nearY ) <= tolerance;
		// The first member within tolerance wins. An empty group gives false, even for this block.
		for( int i = 0; i < group.size(); i++ )
		{
			PhysicsBlock block = (PhysicsBlock) group.get( i );
			if( Math.abs( block.x - nearX ) <= tolerance && Math.abs( block.y_2 - nearY ) <= tolerance )
				return true;
		}
		return false;
	}

	public boolean isFinished()
	{
		return finished;
	}

	public void setFinished( boolean finished )
	{
		this.finished = finished;
	}

	public void setGroup( org.andengine.e.a.e.d group )
	{
		this.group = group;
	}
}
