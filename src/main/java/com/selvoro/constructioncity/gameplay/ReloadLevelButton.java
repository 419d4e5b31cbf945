/*
 * Game-panel button that, when g() holds, plays the button sound and asks the panel's sceneManager
 * to reload the level. The sound comes from GameManager.getInstance() rather than a field, so the
 * manager has to be prepared before any touch arrives.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.core.GameManager;

class ReloadLevelButton extends org.andengine.c.e.e {
	final GamePanel panel;

	ReloadLevelButton(GamePanel pPanel, float pPositionX, float pPositionY, org.andengine.opengl.c.d.b pTextureRegion, org.andengine.opengl.d.e pTextureManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pPositionX, pPositionY, pTextureRegion, pTextureManager, pShaderProgram);
		panel = pPanel;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pTouchEvent.g()) {
			// Play sound
			GameManager.getInstance().playButtonSound();
			// This button reloads the level through sceneManager. Only g() events act, and every
			// touch is reported as handled.
			panel.sceneManager.reloadLevel();
		}
		return true;
	}
}
