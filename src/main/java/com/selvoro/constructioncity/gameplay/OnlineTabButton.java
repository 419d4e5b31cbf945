package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class OnlineTabButton extends MenuButton {

	final LevelSelectScene scene3;

	OnlineTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
		scene3 = scene;
	}

	/**
	 * Mode 1. The newest list is fetched only while newestWorlds is null; after that the cached
	 * list is repaged from page 1.
	 */
	@Override
	public void onActivate() {
		scene3.confirmSlot = null;
		scene3.listMode = 1;
		scene3.leftModeButton.deselect();
		scene3.rightModeButton.deselect();
		scene3.currentPage = 1;
		if (scene3.newestWorlds == null) {
			scene3.loadNewestWorlds();
		} else {
			scene3.populateSlots(scene3.newestWorlds);
			scene3.updateSelectionButtons(scene3.newestPageCount, scene3.currentPage);
		}
	}

	/**
	 * Without a network connection select() is skipped, so the tab stays unselected and onActivate
	 * does not run.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene3.game.playClickSound();
			if (scene3.activity.isNetworkAvailable()) {
				scene3.rightArrow.b(false);
				scene3.leftArrow.b(false);
				scene3.b((org.andengine.c.c.d) scene3.rightArrow);
				scene3.b((org.andengine.c.c.d) scene3.leftArrow);
				select();
			} else {
				scene3.activity.showToast("Error: No internet connection!");
			}
		}
		return true;
	}

}
