/*
 * Positive-button handler of the support dialog. It builds an ACTION_SEND email intent with a
 * fixed recipient and a subject carrying the device, manufacturer, model, Android release, SDK
 * level and app version. It launches a chooser through the activity reached via owner.owner. If
 * starting that chooser throws ActivityNotFoundException, it opens a contact web page with
 * ACTION_VIEW instead.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

class SendEmailListener implements DialogInterface.OnClickListener
{
	final ShowSupportDialog owner;
	
	SendEmailListener( ShowSupportDialog dialogOwner )
	{
		this.owner = dialogOwner;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND );
		emailIntent.putExtra( android.content.Intent.EXTRA_EMAIL, new String[] { "support@brightline.example" } );
		emailIntent.putExtra( Intent.EXTRA_SUBJECT, "[SUPPORT REQUEST] Device: " + Build.DEVICE + " Manufacturer: " + Build.MANUFACTURER + " Model: " + Build.MODEL + " Release: " + Build.VERSION.RELEASE + " SDK: " + Build.VERSION.SDK_INT + " Version: 1.0.5" );
		// The message/rfc822 type asks for apps that handle email messages.
		emailIntent.setType( "message/rfc822" );
							
		try
		{			
			// Send e-mail
			owner.owner.activity.startActivity( Intent.createChooser( emailIntent, "Send email to Brightline Games support." ) );
		}
		catch( ActivityNotFoundException e )
		{
			// Open the contact webpage
			Intent intent = new Intent( android.content.Intent.ACTION_VIEW );
			intent.setData( Uri.parse( "http://www.brightline.example/contact.html" ) );
			
			owner.owner.activity.startActivity( intent );
		}
	}
}
