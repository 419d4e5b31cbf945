/*
 * Receives the newest online levels: on success it stores the list and its page count and redraws
 * the current page; on failure it only shows a toast and leaves earlier data untouched.
 */
package com.selvoro.constructioncity.gameplay;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

class OnlineLevelsCallback extends FindCallback {
	
	final LevelSelectScene scene;

	OnlineLevelsCallback(LevelSelectScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void done(List worlds, ParseException e) {
		if (e == null) {
			// Stored before populateSlots so the page buttons and OnlineTabButton can reuse it
			// without a new query.
			scene.newestWorlds = worlds;
			scene.newestPageCount = scene.pageCount(worlds.size());
			scene.populateSlots(scene.newestWorlds);
			scene.updateSelectionButtons(scene.newestPageCount, scene.currentPage);
		} else {
			scene.activity.showToast("Error: There was a problem while loading data!");
		}
	}
	
}
