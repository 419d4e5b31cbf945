package com.selvoro.constructioncity.gameplay;

import com.parse.ParseObject;
import com.selvoro.constructioncity.core.GameManager;

class RateButton extends org.andengine.c.e.e {
	final GamePanel panel;

	RateButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.b pTiledTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTiledTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			// Send the chosen stars for the downloaded level to the level server
			ParseObject rating = new ParseObject("Ratings");
			rating.put("level", TestLevelButton.playedLevel);
			rating.put("rating", panel.selectedRating);
			rating.saveInBackground();
			// Move away
			panel.ratingRow.e(-10000, -10000);
			// Reverses ShowRatingButton: the rating row is parked and panelRoot returns to
			// camera.n(), o(), followed by a thank-you toast.
			panel.panelRoot.e(panel.camera.n(), panel.camera.o());
			panel.activity.showToast("Thank you for rating this level!");
		}
		return true;
	}
}
