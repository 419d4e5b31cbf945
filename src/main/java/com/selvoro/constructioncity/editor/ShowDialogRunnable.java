/*
 * Shows a prebuilt AlertDialog.Builder when run, so a caller can post dialog display as a task.
 */
package com.selvoro.constructioncity.editor;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {

	final LevelEditorScene screen;
	private final AlertDialog.Builder builder;

	ShowDialogRunnable(LevelEditorScene scene, AlertDialog.Builder builder) {
		screen = scene;
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.show();
	}
}
