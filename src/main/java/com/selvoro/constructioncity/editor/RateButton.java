/*
 * Main-menu button that, on a g() touch, plays the click sound and starts an Android VIEW intent
 * for a market: details URI.
 */
package com.selvoro.constructioncity.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.andengine.input.a.a_2;

class RateButton extends org.andengine.c.e.e
{
	RateButton(MainMenuScene owner, float x, float y, org.andengine.opengl.c.d.b textureRegion, org.andengine.opengl.d.e vertex, org.andengine.opengl.b.g shader) 
	{
		super(x, y, textureRegion, vertex, shader);
		this.owner = owner;
	}
	
	final MainMenuScene owner;
	
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Opens the store details page on g(). With no app for market: URIs the tap does nothing.
		if (pSceneTouchEvent.g())
		{
			owner.gameManager.playClickSound();
			try
			{
				owner.activity.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=com.example.app.full")));
			}
			catch (ActivityNotFoundException e)
			{
			}
		}
		// Returns true for every event, while the toggles return super.a's result.
		return true;
	}

}
