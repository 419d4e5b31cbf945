package com.selvoro.constructioncity.editor;

/**
 * Runnable queued by MapScene.runOnUi; its run() has an empty body.
 */
class FacebookLikeDialog implements Runnable
{
	private final MapScene owner;
	
	public FacebookLikeDialog(MapScene owner) 
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
	}
}
