/*
 * Dialog button handler that cancels the clicked dialog and does nothing else.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final LevelEditorScene screen;

	DismissClickListener(LevelEditorScene scene) {
		this.screen = scene;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel runs the dialog's cancel listener, if one is set, and dismisses it.
		dialog.cancel();
	}
}
