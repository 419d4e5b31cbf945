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
			scene.newestWorlds = worlds;
			scene.levelsPerPage = scene.pageCount(worlds.size());
			scene.populateSlots(scene.newestWorlds);
			scene.updateSelectionButtons(scene.levelsPerPage, scene.currentPage);
		} else {
			scene.activity.showToast("Error: There was a problem while loading data!");
		}
	}
	
}
