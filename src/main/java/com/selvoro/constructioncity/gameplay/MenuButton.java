package com.selvoro.constructioncity.gameplay;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.opengl.c.d.b;

/**
 * Base for the tab buttons on the level select scene: each passes itself to scene.a, starts at
 * i(0.5F) and on a tap plays a click and calls select. select acts once until deselect: it gives
 * the confirmed slot back, hides the level panel, passes 1.0F to i and runs the subclass's
 * onActivate.
 */
abstract class MenuButton extends org.andengine.c.e.e {

	final LevelSelectScene scene;
	private boolean selected;

	public MenuButton(LevelSelectScene scene, float pX, float pY, b pTextureRegion) {
		super(pX, pY, pTextureRegion, scene.vertexBufferManager);
		this.scene = scene;
		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.a((org.andengine.c.c.d) this);
		i(0.5F);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.g()) {
			scene.game.playClickSound();
			select();
		}
		return true;
	}

	public void deselect() {
		if (selected) {
			i(0.5F);
			selected = false;
		}
	}

	/**
	 * Runs inside select before selected is set.
	 */
	abstract public void onActivate();
	
	public void select() {
		if (!selected) {
			// select can be reached with no slot chosen, so confirmSlot is checked for null first.
			if(scene.confirmSlot != null) {
				scene.a((org.andengine.c.c.d) scene.confirmSlot);
				scene.confirmSlot.setShown(true);
			}
			scene.levelPanel.hide();
			i(1.0F);
			onActivate();
			selected = true;
		}
	}

}
