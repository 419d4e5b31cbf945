/*
 * Holds the LevelController owner, the entity handler and a Body that is assigned from outside.
 * The register call in the constructor can be overridden, which is how PhysicsBlock routes
 * registration to registerBlock.
 */
package com.selvoro.constructioncity.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.IGameObject;
import com.selvoro.constructioncity.core.LevelController;

/**
 * Sprite of a level object driven by a physics body. It registers itself with the owner when
 * built, so the level file can name it by index.
 */
public abstract class PhysicsSprite extends org.andengine.c.e.e implements IGameObject
{
	protected LevelController owner;
	public org.andengine.d.b.a.e entityHandler;
	public Body body;

	public PhysicsSprite( float x, float y, org.andengine.opengl.c.d.b region, LevelController owner,
			org.andengine.d.b.a.e entityHandler, org.andengine.opengl.d.e vbom )
	{
		super( x, y, region, vbom );
		this.owner = owner;
		this.entityHandler = entityHandler;
		// register runs inside the constructor, so an override runs before the subclass's own
		// fields are set.
		register();
	}

	public void register()
	{
		owner.addEntity( this );
	}

	public float getHalfWidth()
	{
		// Half of k_(); a value of 64, for example, gives 32.
		return k_() / 2f;
	}

	public float getHalfHeight()
	{
		return k() / 2f;
	}
}
