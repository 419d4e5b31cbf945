/*
 * Tab button for list mode 2, the top-rated worlds. A touch passing g() plays a click and calls
 * select() only when the activity reports a network connection; otherwise it shows a toast.
 * onActivate resets the pending confirmation, the page and the other two tabs. It then either
 * starts loadTopRatedWorlds or repages the list already cached on the scene.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class TopRatedTabButton extends MenuButton {

	TopRatedTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
	}

	/**
	 * Mode 2, backed by topRatedWorlds and topRatedPageCount. The list is fetched only while topRatedWorlds
	 * is null; otherwise the cached list is repaged from page 1.
	 */
	@Override
	public void onActivate() {
		scene.confirmSlot = null;
		scene.listMode = 2;
		scene.currentPage = 1;
		scene.leftModeButton.deselect();
		scene.centerModeButton.deselect();
		// Runs before the cache check, so before any list has been stored it works from whatever
		// topRatedPageCount holds at that moment.
		scene.updateSelectionButtons(scene.topRatedPageCount, scene.currentPage);
		if (scene.topRatedWorlds == null) {
			scene.rightArrow.b(false);
			scene.leftArrow.b(false);
			scene.b((org.andengine.c.c.d) scene.rightArrow);
			scene.b((org.andengine.c.c.d) scene.leftArrow);
			scene.loadTopRatedWorlds();
		} else {
			scene.populateSlots(scene.topRatedWorlds);
			scene.updateSelectionButtons(scene.topRatedPageCount, scene.currentPage);
		}
	}

	/**
	 * select() runs only with a network connection, even when the list is already cached.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene.game.playClickSound();
			if (scene.activity.isNetworkAvailable()) {
				select();
			} else {
				scene.activity.showToast("Error: No internet connection!");
			}
		}
		return true;
	}

}
