/*
 * Level-panel button that, when g() holds, plays a click, resets the store entry for the
 * confirmSlot level, clears the slots and hides the level panel. All of this goes through
 * menu.scene.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class DeleteLevelButton extends org.andengine.c.e.e {

	final LevelPanel menu;
	
	DeleteLevelButton(LevelPanel panel, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
		super(pX, pY, pTextureRegion, vbom, shader);
		menu = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			menu.scene.game.playClickSound();
			// Writes world 0, an empty name and 0 into the tapped slot's entry, then calls
			// clearSlots.
			menu.scene.game.getLevelStore().saveSlot(menu.scene.confirmSlot.levelIndex, 0, "", 0);
			menu.scene.clearSlots();
			// The panel hides only after the store write and clearSlots have run.
			menu.scene.levelPanel.hide();
		}
		return true;
	}
	
}
