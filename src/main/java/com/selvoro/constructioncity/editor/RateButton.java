package com.selvoro.constructioncity.editor;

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
		// Opens the store details page on g(). If no app handles market: URIs, startActivity
		// throws ActivityNotFoundException.
		if (pSceneTouchEvent.g())
		{
			owner.gameManager.playClickSound();
			owner.activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=com.example.app.full")));
		}
		return true;
	}

}
