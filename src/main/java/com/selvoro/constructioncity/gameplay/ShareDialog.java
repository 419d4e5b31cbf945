/*
 * Builds and shows the share dialog, with author and email fields stacked vertically, wiring Share
 * to ShareClickListener and Cancel to CancelClickListener. All of it happens in run because
 * creating Android views and dialogs has to be done on the UI thread.
 */
package com.selvoro.constructioncity.gameplay;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

class ShareDialog implements Runnable {

	final LevelSelectScene scene;

	ShareDialog(LevelSelectScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(scene.activity);
		alert.setTitle("Share your level!");

		LinearLayout layout = new LinearLayout(scene.activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		final EditText nameInput = new EditText(scene.activity);
		nameInput.setHint("Author name");
		// plain text without suggestions
		nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		layout.addView(nameInput);

		final EditText emailInput = new EditText(scene.activity);
		emailInput.setHint("Your email");
		// The email variation makes the keyboard suit an address.
		emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		layout.addView(emailInput);

		alert.setView(layout);

		// The listener keeps the two EditText references and reads their text only when Share is
		// pressed.
		alert.setPositiveButton("Share", new ShareClickListener(this, nameInput, emailInput));

		alert.setNegativeButton("Cancel", new CancelClickListener(this));

		alert.show();
	}
	
}
