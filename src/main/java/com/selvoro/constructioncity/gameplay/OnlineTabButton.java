/*
 * Tab for the newest online levels. A tap checks the network first; with a connection it passes
 * false to both arrows' b, passes both arrows to scene.b and calls select, which runs onActivate.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class OnlineTabButton extends MenuButton {

	OnlineTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
	}

	@Override
	public void onActivate() {
		// Switching lists drops the chosen slot and restarts at page 1.
		scene.confirmSlot = null;
		scene.listMode = 1;
		// The other two tabs are deselected so their selected flags clear and select can run for
		// them again.
		scene.leftModeButton.deselect();
		scene.rightModeButton.deselect();
		scene.currentPage = 1;
		// The list is queried only the first time; later activations reuse newestWorlds and its
		// page count.
		if (scene.newestWorlds == null) {
			scene.loadNewestWorlds();
		} else {
			scene.populateSlots(scene.newestWorlds);
			scene.updateSelectionButtons(scene.newestPageCount, scene.currentPage);
		}
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene.game.playClickSound();
			if (scene.activity.isNetworkAvailable()) {
				scene.rightArrow.b(false);
				scene.leftArrow.b(false);
				scene.b((org.andengine.c.c.d) scene.rightArrow);
				scene.b((org.andengine.c.c.d) scene.leftArrow);
				select();
			} else {
				scene.activity.showToast("Error: No internet connection!");
			}
		}
		return true;
	}

}
