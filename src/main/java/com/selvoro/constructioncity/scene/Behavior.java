/*
 * Base for level objectives: it keeps the LevelController and an enabled flag, not set here, for
 * subclasses. Each objective supplies reset, the per-frame update with the frame time, and
 * handleEvent for a vehicle.
 */
package com.selvoro.constructioncity.scene;

import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.vehicle.Vehicle;

/**
 * One objective of a level. LevelController runs the current one each frame and hands it the
 * vehicle events.
 */
public abstract class Behavior
{
	protected LevelController owner;
	protected boolean enabled;

	public Behavior( LevelController owner )
	{
		this.owner = owner;
	}

	public abstract void reset();

	public abstract void update( float tpf );

	public abstract void handleEvent( Vehicle v );
}
