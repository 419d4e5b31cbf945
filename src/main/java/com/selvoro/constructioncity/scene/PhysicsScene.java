/*
 * Adds layer access, attach helpers and deferred teardown to BaseScene. Entities kept outside the
 * scene tree are registered in a list. scheduleDispose later releases the subclass's resources,
 * those entities and the scene itself, all in one runnable handed to the activity.
 */
package com.selvoro.constructioncity.scene;

import org.andengine.c.c_2;

/**
 * Scene holding a physics world and layers of level entities.
 */
public abstract class PhysicsScene extends BaseScene
{
	/**
	 * Entities kept elsewhere (HUD, panels) that are released together with this scene.
	 */
	private final org.andengine.e.a.e.d entities = new org.andengine.e.a.e.d();

	public abstract void releaseResources();

	public abstract void pauseGame();

	public abstract void resumeGame();

	public c_2 getLayer( int index )
	{
		return b( index );
	}

	public void attachToLayer( c_2 entity, c_2 layer )
	{
		layer.d( entity );
	}

	public void attachEntity( c_2 entity )
	{
		d( entity );
	}

	public void attachEntity( c_2 entity, c_2 layer )
	{
		attachToLayer( entity, layer );
	}

	/**
	 * a(entity) and a(entity, layer) only forward to attachEntity and attachToLayer, and addBody
	 * only registers the entity for release.
	 */
	public void a( c_2 entity )
	{
		attachEntity( entity );
	}

	public void a( c_2 entity, c_2 layer )
	{
		attachToLayer( entity, layer );
	}

	public void registerEntity( c_2 entity )
	{
		entities.add( entity );
	}

	public void addBody( c_2 entity )
	{
		registerEntity( entity );
	}

	protected void destroyPhysicsWorld( org.andengine.d.b.a.e world )
	{
		b( (org.andengine.b.b.c) world );
	}

	/**
	 * Releases the scene on the update thread, after the frame that replaced it.
	 */
	public void scheduleDispose()
	{
		activity.a( new Runnable()
		{
			@Override
			public void run()
			{
				// Subclass resources are released first, then E() runs on each registered entity.
				// Clearing the list afterwards means a second run calls E() on none of them again.
				releaseResources();
				for( int i = 0; i < entities.size(); i++ )
				{
					( (c_2) entities.get( i ) ).E();
				}
				entities.clear();
				E();
				P();
			}
		} );
	}
}
