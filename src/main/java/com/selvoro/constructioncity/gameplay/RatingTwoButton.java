/*
 * Star button for a rating of two: a touch stores 2 in the panel's selectedRating, which
 * RateButton later sends, and sets the tiles of stars two to four.
 */
package com.selvoro.constructioncity.gameplay;

class RatingTwoButton extends org.andengine.c.e.f {
	final GamePanel panel;
	
	RatingTwoButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		panel.selectedRating = 2;
		// Star two gets tile 0 while stars three and four get tile 1, as in the starting state
		// from buildRatingRow.
		panel.starTwoButton.c(0);
		panel.starThreeButton.c(1);
		panel.starFourButton.c(1);
		return true;
	}
}
