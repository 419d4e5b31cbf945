/*
 * Panel button that opens the editor on the level held in the scene's confirmSlot, passing that
 * slot's world id, slot index and name.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class EditLevelButton extends org.andengine.c.e.e {

	final LevelPanel menu;
	
	EditLevelButton(LevelPanel panel, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shaderProgramManager) {
		super(pX, pY, pTextureRegion, vbom, shaderProgramManager);
		menu = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Acts only when g() is true, but the touch is reported as handled either way.
		if (pSceneTouchEvent.g()) {
			// The world picker is closed before the editor is loaded.
			menu.scene.closeWorldPicker();
			menu.scene.game.playClickSound();
			menu.scene.sceneController.loadEditor(menu.scene.confirmSlot.getWorldId(), menu.scene.confirmSlot.getIndex(), menu.scene.confirmSlot.getLevelName());
		}
		return true;
	}
	
}
