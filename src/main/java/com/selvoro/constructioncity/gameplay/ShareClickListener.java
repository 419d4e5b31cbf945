/*
 * Positive-button handler of the share dialog: it reads both text fields when pressed and uploads
 * the confirmed slot's level under that author and email.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.DialogInterface;
import android.widget.EditText;

class ShareClickListener implements DialogInterface.OnClickListener {
	
	private final EditText nameField;
	private final EditText emailField;
	final ShareDialog outer;

	ShareClickListener(ShareDialog shareDialog, EditText nameInput, EditText emailInput) {
		outer = shareDialog;
		nameField = nameInput;
		emailField = emailInput;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String name = nameField.getText().toString();
		String email = emailField.getText().toString();
		// Both fields must be non-empty; whitespace counts as content, and a missing value only
		// shows a toast.
		if (!name.isEmpty() && !email.isEmpty()) {
			outer.scene.confirmSlot.upload(name, email);
		} else {
			outer.scene.activity.showToast("Error: Please put all details!");
		}
	}

}
