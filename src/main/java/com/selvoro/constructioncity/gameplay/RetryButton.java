/*
 * Retry button of the game panel: on a touch event for which g() is true it plays the button sound
 * and calls the panel's onRetry, which each concrete GamePanel defines.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;

class RetryButton extends org.andengine.c.e.e {
	final GamePanel panel;

	RetryButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			// Event
			panel.onRetry();
		}
		// Returns true for every touch, acted on or not, so the touch is reported as handled.
		return true;
	}
}
