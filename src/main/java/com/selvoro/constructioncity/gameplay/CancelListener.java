/*
 * Dialog button handler that cancels the dialog it is attached to whenever its button is clicked.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener
{
	final ShowSupportDialog owner;
	
	CancelListener( ShowSupportDialog dialogOwner )
	{
		this.owner = dialogOwner;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		dialog.cancel();
	}
}
