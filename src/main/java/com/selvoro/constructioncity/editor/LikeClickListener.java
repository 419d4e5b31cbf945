package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

/**
 * Handles the positive button and reaches the scene through the dialog.
 */
class LikeClickListener implements DialogInterface.OnClickListener {

	final FacebookLikeDialog dialog;

	LikeClickListener(FacebookLikeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// The bonus level is unlocked before the Facebook page is opened
		dialog.scene.resourcesManager.unlockBonusLevel();
		dialog.scene.activity.openFacebookPage();
	}
}
