/*
 * Share button of the game panel: on a touch event for which g() is true it plays the button sound
 * and opens the Android share chooser with the store page address as plain text.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.Intent;

import com.selvoro.constructioncity.core.GameManager;

class ShareButton extends org.andengine.c.e.e {
	final GamePanel panel;
	
	ShareButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.b pTiledTextureRegion, org.andengine.opengl.d.e pTextureManager) {
		super(pPositionX, pPositionY, pTiledTextureRegion, pTextureManager);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			
			// Share the store link
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// The plain-text type lets any app that accepts ACTION_SEND text receive the address.
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selvoro.constructioncity");
			// createChooser makes Android show the app picker titled "Share it!" each time,
			// started from the panel's activity.
			panel.activity.startActivity(Intent.createChooser(shareIntent, "Share it!"));		
		}
		return true;
	}	
}
