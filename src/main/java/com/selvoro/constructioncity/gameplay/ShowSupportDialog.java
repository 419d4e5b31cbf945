/*
 * Runnable that InfoPanel posts to the UI thread. It builds and shows a cancelable alert with OK
 * wired to SendEmailListener and CANCEL wired to CancelListener, and both listeners reach the
 * activity back through this object's owner.
 */
package com.selvoro.constructioncity.gameplay;

import android.app.AlertDialog;

import com.selvoro.constructioncity.R;

class ShowSupportDialog implements Runnable
{
	final InfoPanel owner;
	
	ShowSupportDialog( InfoPanel panel )
	{
		this.owner = panel;
	}

	@Override
	public void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( owner.activity );
		builder.setTitle( "Support" );
		builder.setMessage( "Send us an email if you are experiencing any problems, or if you have any suggestions! \n\n" );
		builder.setCancelable( true );
		builder.setPositiveButton( "OK", new SendEmailListener( this ) );
		builder.setNegativeButton( "CANCEL", new CancelListener( this ) );

		AlertDialog alert = builder.create();
		alert.setIcon( R.drawable.ic_launcher );
		alert.show();
	}
}
