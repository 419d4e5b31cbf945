package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;

class FacebookLikeDialog implements Runnable {

	final MapScene scene;

	FacebookLikeDialog(MapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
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
