/*
 * Star button for a rating of four: a touch stores 4 in the panel's selectedRating, which
 * RateButton later sends, and puts stars two, three and four on tile 0.
 */
package com.selvoro.constructioncity.gameplay;

class RatingFourButton extends org.andengine.c.e.f {
	final GamePanel panel;
	
	RatingFourButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Acts on any touch event passed in, with no event-type check, so repeated events just
		// rewrite the same values.
		panel.selectedRating = 4;
		panel.starTwoButton.c(0);
		panel.starThreeButton.c(0);
		panel.starFourButton.c(0);
		return true;
	}
}
