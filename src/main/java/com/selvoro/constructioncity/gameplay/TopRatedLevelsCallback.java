/*
 * Completion handler for the top-rated worlds query on a LevelSelectScene. On success it caches
 * the list and its page count on the scene, fills the slots and updates the paging buttons for the
 * current page. On any error it only shows a toast and leaves topRatedWorlds as it was.
 */
package com.selvoro.constructioncity.gameplay;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

class TopRatedLevelsCallback extends FindCallback {

	final LevelSelectScene scene;

	TopRatedLevelsCallback(LevelSelectScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void done(List worlds, ParseException e) {
		if (e == null) {
			scene.topRatedWorlds = worlds;
			scene.topRatedPageCount = scene.pageCount(worlds.size());
			scene.populateSlots(scene.topRatedWorlds);
			scene.updateSelectionButtons(scene.topRatedPageCount, scene.currentPage);
		} else {
			scene.activity.showToast("Error: There was a problem while loading data!");
		}
	}
	
}
