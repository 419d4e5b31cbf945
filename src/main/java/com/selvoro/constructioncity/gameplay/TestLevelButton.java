package com.selvoro.constructioncity.gameplay;

import com.parse.ParseFile;
import com.parse.ParseObject;

import org.andengine.opengl.c.d.b;

class TestLevelButton extends org.andengine.c.e.e {

	final LevelPanel menu;
	/** The online level last downloaded to be played; RateButton sends its rating. */
	static ParseObject playedLevel;

	TestLevelButton(LevelPanel panel, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
		super(pX, pY, pTextureRegion, vbom, shader);
		menu = panel;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			menu.scene.game.playClickSound();
			// Mode 0 tests the local level. Modes 1 and 2 download the chosen online level first.
			if (menu.scene.listMode == 0) {
				menu.scene.closeWorldPicker();
				menu.scene.sceneController.loadLevelTest(menu.scene.confirmSlot.getLevelName(), menu.scene.confirmSlot.getWorldId(), GameMode.GAME_EDITOR_LEVEL_TEST);
			} else {
				menu.scene.activity.showToast("Downloading file, please wait...");
				// Slot index is 1-based: slot 2 on page 3 reads element 1 + (3 - 1) * 6 = 13.
				if (menu.scene.listMode == 1 || menu.scene.listMode == 2) {
					// six slots per page
					playedLevel = (ParseObject) (menu.scene.listMode == 1 ? menu.scene.newestWorlds : menu.scene.topRatedWorlds).get(menu.scene.confirmSlot.getIndex() - 1 + (menu.scene.currentPage - 1) * 6);
					ParseFile file = playedLevel.getParseFile("file");
					file.getDataInBackground(new LevelFileCallback(this));
				}
			}
		}
		return true;
	}

}
