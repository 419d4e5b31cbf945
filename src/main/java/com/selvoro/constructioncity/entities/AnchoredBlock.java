/*
 * Block whose connect makes its body static at the target point and calls d(true) on itself and
 * both outline entities. Its hitTest looks only at its own position, never at the rest of its
 * group. isFinished reports settled, which PhysicsBlock's checkOutline clears whenever the block
 * is no longer within tolerance.
 */
package com.selvoro.constructioncity.entities;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.scene.PhysicsScene;

import org.andengine.c.c_2;

/**
 * A block that is pinned at its target once it is released there, and is finished while pinned.
 */
public abstract class AnchoredBlock extends PhysicsBlock
{
	public AnchoredBlock( float x, float y, org.andengine.opengl.c.d.b region, LevelController owner,
			org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom )
	{
		super( x, y, region, owner, entityHandler, vbom );
	}

	public AnchoredBlock( float x, float y, float targetX, float targetY, float tolerance,
			org.andengine.opengl.c.d.b region, LevelController owner, PhysicsScene scene,
			org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom )
	{
		super( x, y, targetX, targetY, tolerance, region, owner, scene, entityHandler, vbom );
	}

	/**
	 * Pins the block only while nothing is jointed to it; 32 pixels per physics meter.
	 */
	@Override
	public void connect( c_2 side1, c_2 side2, float x, float y )
	{
		// A body that has joints is left as it is, and settled is not set.
		if( body.hasNoJoints() )
		{
			body.setType( BodyType.StaticBody );
			// Converts pixels to meters: a target at (320, 160) becomes (10, 5), with the angle
			// reset to 0.
			body.setTransform( x / 32.0f, y / 32.0f, 0 );
			side2.d( true );
			side1.d( true );
			d( true );
			settled = true;
		}
	}

	/**
	 * Only this block counts, since connect pins this one.
	 */
	@Override
	public boolean hitTest( float nearX, float nearY )
	{
		return Math.abs( x - nearX ) <= tolerance && Math.abs( y_2 - nearY ) <= tolerance;
	}

	@Override
	public boolean isFinished()
	{
		return settled;
	}
}
