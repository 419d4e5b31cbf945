package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;

class ContinueButton extends org.andengine.c.e.f {
	final GamePanel panel;

	ContinueButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.c pTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			
			// When r() is 1, the active body's syncState() is called if one exists and the panel is
			// hidden. Any other value loads the next level and counts an ad attempt.
			if(r()==1) {
				if(panel.sceneManager.getActiveBody()!=null) {
					panel.sceneManager.getActiveBody().syncState();
				}
				panel.hidePanel();	
			} else {
				// Next level
				panel.sceneManager.loadNextLevel();
				GameManager.getInstance().countAdAttempt();
			}
		}
		return true;
	}	
}
