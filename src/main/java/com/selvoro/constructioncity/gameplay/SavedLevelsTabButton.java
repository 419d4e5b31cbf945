/*
 * Switches the level-select scene to list mode 0 when the tab is activated: any pending slot
 * confirmation is dropped, paging restarts at page 1, the other two tabs are deselected and the
 * slots are cleared.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class SavedLevelsTabButton extends MenuButton {

	SavedLevelsTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
	}

	/**
	 * Mode 0 (local slots). Each tab deselects the other two, so only one tab stays selected.
	 */
	@Override
	public void onActivate() {
		scene.confirmSlot = null;
		scene.rightArrow.b(false);
		scene.leftArrow.b(false);
		scene.listMode = 0;
		scene.currentPage = 1;
		scene.centerModeButton.deselect();
		scene.rightModeButton.deselect();
		scene.clearSlots();
	}

}
