package com.selvoro.constructioncity.objects;

/**
 * Runnable posted by Brick.scheduleRemoval.
 */
class BrickRemoval implements Runnable
{
	final Brick brick;

	BrickRemoval(Brick brick)
	{
		this.brick = brick;
	}

	/**
	 * removed is already set by scheduleRemoval, so it posts nothing more from then on.
	 */
	@Override
	public void run()
	{
		// Move the body out of the world and play the break animation
		brick.removed = true;
		brick.body.setTransform(-312f, -312f, brick.body.getAngle());

		brick.a(brick.delays, brick.hitSteps, false, brick.stateListener);
	}
}
