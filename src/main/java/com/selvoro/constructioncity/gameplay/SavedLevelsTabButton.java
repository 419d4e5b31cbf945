package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class SavedLevelsTabButton extends MenuButton {

	final LevelSelectScene scene2;

	SavedLevelsTabButton(LevelSelectScene scene, float pX, float pY, b texture) {
		super(scene, pX, pY, texture);
		scene2 = scene;
	}

	/**
	 * Mode 0 (local slots). Each tab deselects the other two, so only one tab stays selected.
	 */
	@Override
	public void onActivate() {
		scene2.confirmSlot = null;
		scene2.rightArrow.b(false);
		scene2.leftArrow.b(false);
		scene2.listMode = 0;
		scene2.currentPage = 1;
		scene2.centerModeButton.deselect();
		scene2.rightModeButton.deselect();
		scene2.clearSlots();
	}

}
