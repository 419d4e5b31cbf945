/*
 * Star button for a rating of one: a touch stores 1 in the panel's selectedRating, which
 * RateButton later sends, and puts stars two, three and four on tile 1.
 */
package com.selvoro.constructioncity.gameplay;

class RatingOneButton extends org.andengine.c.e.f {
	final GamePanel panel;
	
	RatingOneButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.c pTextureRegion,
			org.andengine.opengl.d.e pTextureManager, org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Star one's own tile is never changed here; it keeps the tile 0 that buildRatingRow gives
		// it.
		panel.selectedRating = 1;
		panel.starTwoButton.c(1);
		panel.starThreeButton.c(1);
		panel.starFourButton.c(1);
		return true;
	}
}
