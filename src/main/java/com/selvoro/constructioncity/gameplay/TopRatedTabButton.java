package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class TopRatedTabButton extends MenuButton {

	final LevelSelectScene scene4;

	TopRatedTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
		scene4 = scene;
	}

	/**
	 * Mode 2, backed by topRatedWorlds and topRatedPageCount. The list is fetched only while topRatedWorlds
	 * is null; otherwise the cached list is repaged from page 1.
	 */
	@Override
	public void onActivate() {
		scene4.confirmSlot = null;
		scene4.listMode = 2;
		scene4.currentPage = 1;
		scene4.leftModeButton.deselect();
		scene4.centerModeButton.deselect();
		scene4.updateSelectionButtons(scene4.topRatedPageCount, scene4.currentPage);
		if (scene4.topRatedWorlds == null) {
			scene4.rightArrow.b(false);
			scene4.leftArrow.b(false);
			scene4.b((org.andengine.c.c.d) scene4.rightArrow);
			scene4.b((org.andengine.c.c.d) scene4.leftArrow);
			scene4.loadTopRatedWorlds();
		} else {
			scene4.populateSlots(scene4.topRatedWorlds);
			scene4.updateSelectionButtons(scene4.topRatedPageCount, scene4.currentPage);
		}
	}

	/**
	 * select() runs only with a network connection, even when the list is already cached.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene4.game.playClickSound();
			if (scene4.activity.isNetworkAvailable()) {
				select();
			} else {
				scene4.activity.showToast("Error: No internet connection!");
			}
		}
		return true;
	}

}
