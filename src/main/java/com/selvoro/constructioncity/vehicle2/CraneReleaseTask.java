package com.selvoro.constructioncity.vehicle2;

/**
 * Releases the crane's grab when the crane's release callback runs it.
 */
class CraneReleaseTask implements Runnable
{
	/****************************
	 * Constructor
	 ****************************/
	CraneReleaseTask(TowerCrane crane)
	{
		this.crane = crane;
	}
	
	/****************************
	 * Instance Methods
	 ****************************/
	
	@Override
	public void run()
	{
		// A second touch before this ran queued a second task; the joint is gone by then.
		if ( crane.grabJoint == null ) return;
		crane.game.playSound( crane.clampSound );
		crane.world.a( crane.grabJoint );
		// Cleared so the crane reports empty and the next touch can grab again.
		crane.grabJoint = null;
	}

	/****************************
	 * Members
	 ****************************/
	final TowerCrane crane;
}
