/*
 * Cancel handler for the save dialog. It keeps its SaveDialogOpener but only cancels the dialog it
 * is given.
 */
package com.selvoro.constructioncity.editor;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {

	final SaveDialogOpener opener;

	SaveCancelListener(SaveDialogOpener creator) {
		this.opener = creator;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Cancelling closes the dialog without saving anything.
		dialog.cancel();
	}
}
