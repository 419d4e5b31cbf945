/*
 * Advances the level select scene by one page and redraws the slots of whichever online list is
 * current.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

class NextPageButton extends org.andengine.c.e.e {

	final LevelSelectScene scene;

	NextPageButton(LevelSelectScene scene, float pX, float pY, b pTextureRegion, org.andengine.opengl.d.e vbom) {
		super(pX, pY, pTextureRegion, vbom);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene.game.playClickSound();
			// The page number is raised before redrawing, so populateSlots and
			// updateSelectionButtons see the new page.
			scene.currentPage++;
			if (scene.levelPanel.visible) {
				scene.levelPanel.hide();
				// The slot taken out when the panel opened is passed back to scene.a.
				scene.a((org.andengine.c.c.d) scene.confirmSlot);
			}
			// In list mode 0 only the page number changes and nothing is redrawn.
			if (scene.listMode == 1) {
				scene.populateSlots(scene.newestWorlds);
				scene.updateSelectionButtons(scene.newestPageCount, scene.currentPage);
			} else if (scene.listMode == 2) {
				scene.populateSlots(scene.topRatedWorlds);
				scene.updateSelectionButtons(scene.topRatedPageCount, scene.currentPage);
			}
		}
		return true;
	}

}
