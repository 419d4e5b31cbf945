/*
 * Numbered level button that stays locked until setValue gives it a world; only then does a tap
 * load level levelNumber of that world. clearValue locks it again, passes 0 to c and hides the
 * label.
 */
package com.selvoro.constructioncity.gameplay;

class NumberButton extends org.andengine.c.e.f {

	final LevelSelectScene scene;
	private int levelNumber;
	private int world;
	/**
	 * Starts true, so a button ignores taps before its first setValue.
	 */
	private boolean locked = true;
	private org.andengine.c.f.b_2 label;
	
	public NumberButton(LevelSelectScene scene, float pX, float pY, int levelNumber, int j) {
		super(pX, pY, scene.game.numberButtonRegion,  scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		this.scene = scene;
		this.levelNumber = levelNumber;
		label = new org.andengine.c.f.b_2(50f, 45f, scene.game.numberFont, String.valueOf(levelNumber), scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		label.b(false);
		d(label);
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A locked button still reports the touch as handled.
		if (!locked) {
			if (pSceneTouchEvent.g()) {
				// levelNumber picks the level within the world from the last setValue.
				scene.sceneController.loadLevel(levelNumber, world);
				scene.game.playClickSound();
			}
		}
		return true;
	}
	
	public void setValue(int world) {
		locked = false;
		this.world = world;
		// The world number is also passed to c, while clearValue passes 0 there.
		c(world);
		label.b(true);
	}
	
	public void clearValue() {
		locked = true;
		c(0);
		label.b(false);
	}

	public int getValue() {
		return levelNumber;
	}

}
