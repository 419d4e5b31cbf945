/*
 * Handles a finished download of an online level: on success it writes the bytes as the test level
 * text, closes the world picker and starts a rating test named temp in the confirmed slot's world;
 * on failure it only shows a toast.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.storage.LevelFileIO;
import com.parse.GetDataCallback;
import com.parse.ParseException;

class LevelFileCallback extends GetDataCallback {
	
	final TestLevelButton button;

	LevelFileCallback(TestLevelButton testLevelButton) {
		button = testLevelButton;
	}
	
	@Override
	public void done(byte[] file, ParseException e) {
		if (e == null) {
			// new String(file) decodes the bytes with the platform default charset.
			LevelFileIO.writeTestLevel(button.menu.scene.activity, new String(file));
			button.menu.scene.closeWorldPicker();
			button.menu.scene.sceneController.loadLevelTest("temp", button.menu.scene.confirmSlot.getWorldId(), GameMode.GAME_EDITOR_LEVEL_TEST_RATE);
		} else {
			button.menu.scene.activity.showToast("Error: There was a problem downloading file!");
		}
	}
	
}
