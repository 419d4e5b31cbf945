/*
 * Button for one world in the world picker; a tap closes the picker and opens the editor for that
 * world in the confirmed slot, with no level name.
 */
package com.selvoro.constructioncity.gameplay;

class WorldButton extends org.andengine.c.e.e {

	final LevelSelectScene scene;
	private int index;
	
	public WorldButton(LevelSelectScene scene, float pX, float pY, int i) {
		// Worlds are numbered from 1, so world i passes i - 1 to worldRegion.a.
		super(pX, pY, scene.game.worldRegion.a(i - 1), scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		this.scene = scene;
		index = i;
		scene.a((org.andengine.c.c.d) this);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			scene.closeWorldPicker();
			scene.game.playClickSound();
			scene.sceneController.loadEditor(index, scene.confirmSlot.getIndex(), (String) null);
		}
		return true;
	}
	
}
