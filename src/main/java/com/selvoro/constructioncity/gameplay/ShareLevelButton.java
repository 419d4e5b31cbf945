/*
 * Panel button that starts sharing the level in the scene's confirmSlot; LevelSlot.share then
 * decides between a toast and the share dialog.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class ShareLevelButton extends org.andengine.c.e.e {

	final LevelPanel menu;
	
	ShareLevelButton(LevelPanel panel, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
		super(pX, pY, pTextureRegion, vbom, shader);
		menu = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			menu.scene.game.playClickSound();
			// confirmSlot was set by the slot tap that opened the panel.
			menu.scene.confirmSlot.share();
		}
		return true;
	}

}
