/*
 * Touch sprite on the game panel that reacts only to a touch event for which g() holds. It plays
 * the button sound and swaps the GamePanel's panelRoot for its ratingRow, placing the row with the
 * panel's camera.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;

class ShowRatingButton extends org.andengine.c.e.e {
	final GamePanel panel;

	ShowRatingButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.b pTiledTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTiledTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			// Show the rating row
			panel.panelRoot.e(-10000, -10000);
			// Swaps the views: panelRoot is parked off screen and the rating row takes its place
			// at camera.n(), o(). RateButton swaps them back.
			panel.ratingRow.e(panel.camera.n(), panel.camera.o());
		}
		// True is returned for every event, including those for which g() is false.
		return true;
	}
}
