/*
 * Dialog button handler that does not clear the level itself but posts a ResetRunnable through the
 * scene's activity.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {

	final LevelEditorScene screen;

	ResetClickListener(LevelEditorScene scene) {
		this.screen = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		screen.activity.post(new ResetRunnable(this));
	}
}
