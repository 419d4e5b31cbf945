/*
 * Negative-button handler for the share dialog; it only cancels the dialog and never reads the
 * stored ShareDialog.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ShareDialog outer;

	CancelClickListener(ShareDialog shareDialog) {
		outer = shareDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
