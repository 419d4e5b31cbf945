/*
 * Dialog click listener that cancels the dialog through the DialogInterface it receives, whichever
 * button was pressed.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class NoThanksClickListener implements DialogInterface.OnClickListener {

	final FacebookLikeDialog dialog;

	NoThanksClickListener(FacebookLikeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
	}
}
