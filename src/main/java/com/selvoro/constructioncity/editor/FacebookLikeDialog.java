package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;

/**
 * Runnable queued by MapScene.showFacebookDialog; its run() shows the "Like us" dialog that unlocks the bonus
 * level.
 */
class FacebookLikeDialog implements Runnable
{
	final MapScene scene;
	
	public FacebookLikeDialog(MapScene owner) 
	{
		this.scene = owner;
	}

	@Override
	public void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(scene.activity);
		builder.setTitle("Facebook");
		builder.setMessage("Like us on facebook to unlock bonus level!");
		// Back or an outside tap dismisses the dialog without calling either listener.
		builder.setCancelable(true);
		builder.setPositiveButton("Like!", new LikeClickListener(this));
		builder.setNegativeButton("No Thanks", new NoThanksClickListener(this));
		builder.show();
	}
}
